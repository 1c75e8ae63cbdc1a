package unnamed;

/**
 * Channel-based flow that runs content within its own coroutine scope while collecting.
 */
public final class LatestTransformFlow extends ChannelFlowBase {

    public final Function3 content;

    public LatestTransformFlow(Function3 content, SourceFlow scope, ExecContext enterTransition, int initialRevision, OverflowPolicy onAnimationFinishedListener) {
        super(scope, enterTransition, initialRevision, onAnimationFinishedListener);
        this.content = content;
    }

    @Override
    public final FlowBase createCopy(ExecContext enterTransition, int initialRevision, OverflowPolicy onAnimationFinishedListener) {
        return new LatestTransformFlow(this.content, this.flow, enterTransition, initialRevision, onAnimationFinishedListener);
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        Object result = CoreFunctions.coroutineScope(new TransformBlock(this, collector, null), continuation);
        // Passes the suspension marker up unchanged. Otherwise, completion yields Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
