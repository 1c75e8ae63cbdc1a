package unnamed;

/**
 * Base of the suspend lambdas. A subclass also implements Function2: invoke(scope, continuation)
 * makes a copy through create and runs its body (invokeSuspend) at once on the calling thread.
 */
public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object scope) {
        throw new UnsupportedOperationException("create(Continuation, Object) is not implemented for " + getClass().getName());
    }

    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("invokeSuspend is not implemented for " + getClass().getName());
    }

    @Override
    public final Object resumeWith(Object result) {
        return invokeSuspend(result);
    }
}
