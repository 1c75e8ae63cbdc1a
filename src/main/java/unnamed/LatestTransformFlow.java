/*
 * A channel flow that collects by running its transform content in a coroutine scope.
 */
package unnamed;

public final class LatestTransformFlow extends ChannelFlowBase {

    public final Function3 content;

    public LatestTransformFlow(Function3 content, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
        this.content = content;
    }

    @Override
    public final ChannelFlowBase createCopy(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The copy keeps the content and the upstream flow and takes only the new context,
        // capacity and overflow policy.
        return new LatestTransformFlow(this.content, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = CoroutineLaunchers.coroutineScope(new TransformBlock(this, collector, null), continuation);
        // When the scope suspends, the marker is passed up so the caller suspends as well;
        // otherwise collection has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
