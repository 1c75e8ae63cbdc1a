package unnamed;

/**
 * A host whose selectWait(consumed, available) suspends until its settling job has ended and then
 * returns the available amount (boxed) as the amount it took.
 */
public final class ChannelHost {
    public Job settling;

    public Object selectWait(long consumed, long available, Continuation continuation) {
        ResumingContinuation state;
        if (continuation instanceof ResumingContinuation && (((ResumingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResumingContinuation) continuation;
            state.label &= Integer.MAX_VALUE;
        } else {
            state = new ResumingContinuation(this, (ContinuationImpl) continuation);
        }
        if (state.label == 0) {
            state.index = available;
            state.label = 1;
            Job job = settling;
            if (job != null && job.registerHandler(false, false, cause -> {
                state.resume(Unit.INSTANCE);
                return Unit.INSTANCE;
            }) != NoOpHandle.INSTANCE) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(state.result);
        }
        return state.index;
    }
}
