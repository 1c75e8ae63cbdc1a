package unnamed;

/**
 * Base of the state-machine continuations: resume runs the body (resumeWith) and hands a finished
 * result, or the exception it threw, to the completion.
 */
public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object resumeWith(Object result);

    @Override
    public void resume(Object result) {
        Object outcome;
        try {
            outcome = resumeWith(result);
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
        }
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) {
            completion.resume(outcome);
        }
    }
}
