package unnamed;

/**
 * The body of a tooltip's show (Compose TooltipState.show): shows it (show) until that ends or is
 * cancelled, then dismisses it unless the show locked out user input.
 */
public final class ExecuteSuspend extends SuspendLambda implements Function1 {
    public final ToggleController owner;
    public final ToggleAction action;
    public final ResetLambda show;
    public int label;

    public ExecuteSuspend(ToggleController owner, ToggleAction action, ResetLambda show, Continuation completion, int arity) {
        super(arity, completion);
        this.owner = owner;
        this.action = action;
        this.show = show;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new ExecuteSuspend(owner, action, show, completion, 1);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            try {
                result = show.invoke(this);
            } catch (Throwable e) {
                dismiss();
                throw e;
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        dismiss();
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    private void dismiss() {
        if (action != ToggleAction.PreventUserInput) {
            owner.reset();
        }
    }
}
