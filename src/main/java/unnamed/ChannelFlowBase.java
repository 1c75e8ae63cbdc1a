package unnamed;

/** Base of the flow operators over an upstream flow (ChannelFlowOperator); collect is the operator's body. */
public abstract class ChannelFlowBase implements ChannelFlow {
    public final Flow flow;
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    protected ChannelFlowBase(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract ChannelFlowBase createCopy(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    /** A copy with the new context and buffering; -3 (optional channel) keeps the current capacity. */
    @Override
    public ChannelFlow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return createCopy(context != null ? context : this.context, capacity == -3 ? this.capacity : capacity,
                onBufferOverflow != null ? onBufferOverflow : this.onBufferOverflow);
    }
}
