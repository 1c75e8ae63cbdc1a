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

    /** Function2.invoke of the subclasses that do not declare their own: runs a fresh copy's body at once. */
    public Object invoke(Object scope, Object continuation) {
        return ((SuspendLambda) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /** Function1.invoke of the subclasses that do not declare their own (no scope). */
    public Object invoke(Object continuation) {
        return invoke(null, continuation);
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
