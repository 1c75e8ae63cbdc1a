/*
 * Wraps a MutableStateFlow so it can be used as a Flow, ChannelFlow and StateFlow. collect and
 * getValue forward to the source, and fuse returns either this object or a FusedFlow over it,
 * depending on the requested capacity and overflow policy.
 */
package unnamed;

public final class DelegatingFlow implements Flow, ChannelFlow, StateFlow {
	public final MutableStateFlow source;

	public DelegatingFlow(MutableStateFlow source) {
		this.source = source;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		this.source.collect(collector, continuation);
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	@Override
	public final ChannelFlow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
		// These capacity/overflow combinations need no extra buffering
		if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST
				|| (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
			return this;
		}
		// For example, capacity 1 with DROP_OLDEST or capacity 0 with SUSPEND returns this, while
		// capacity 5 with SUSPEND is wrapped with the given context.
		return new FusedFlow(this, context, capacity, onBufferOverflow);
	}

	@Override
	public final Object getValue() {
		return this.source.getValue();
	}
}
