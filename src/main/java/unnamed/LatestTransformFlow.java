package unnamed;

/**
 * Channel-based flow that runs content within its own coroutine scope while collecting.
 */
public final class LatestTransformFlow extends ChannelFlowBase {

    public final Function3 content;

    public LatestTransformFlow(Function3 content, Flow scope, CoroutineContext enterTransition, int initialRevision, BufferOverflow onAnimationFinishedListener) {
        super(scope, enterTransition, initialRevision, onAnimationFinishedListener);
        this.content = content;
    }

    @Override
    public final ChannelFlowBase createCopy(CoroutineContext enterTransition, int initialRevision, BufferOverflow onAnimationFinishedListener) {
        return new LatestTransformFlow(this.content, this.flow, enterTransition, initialRevision, onAnimationFinishedListener);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = CoroutineLaunchers.coroutineScope(new TransformBlock(this, collector, null), continuation);
        // Passes the suspension marker up unchanged. Otherwise, completion yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
