package unnamed;

/** The upstream flow collected in another context (ChannelFlowOperatorImpl). */
public final class FusedFlow extends ChannelFlowBase {
    public FusedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlowBase createCopy(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FusedFlow(flow, context, capacity, onBufferOverflow);
    }

    /** Collects the upstream as a child coroutine on the context; the caller resumes when it ends. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (context == null) {
            return flow.collect(collector, continuation);
        }
        LaunchedJob job = new LaunchedJob(context, Cancellable.jobOf(continuation),
                (scope, cont) -> flow.collect(collector, (Continuation) cont));
        job.invokeOnCancellation(cause -> {
            if (continuation != null) {
                continuation.resume(job.getState());
            }
            return Unit.INSTANCE;
        });
        context.dispatch(job);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
