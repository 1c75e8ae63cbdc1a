package unnamed;

/**
 * Shows a tooltip and waits until it is dismissed (Compose TooltipState's cancellableShow): sets the
 * target visibility and keeps itself as the owner's job, which resuming ends the show.
 */
public final class ResetLambda extends SuspendLambda implements Function1 {
    public final ToggleController owner;
    public int label;

    public ResetLambda(ToggleController owner, Continuation completion, int arity) {
        super(arity, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new ResetLambda(owner, completion, 1);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            owner.transition.target.setValue(Boolean.TRUE);
            owner.job = this;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
