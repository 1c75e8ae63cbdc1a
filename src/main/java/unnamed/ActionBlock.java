package unnamed;

/**
 * Three launched bodies chosen by kind: 6 has the target refresh the controller, 12 cancels the
 * previous job of a slot and waits for it to end, 19 animates the chrome's overlay alpha back to 0
 * with the given tween (the outgoing animation).
 */
public final class ActionBlock extends SuspendLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        return new ActionBlock(first, second, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 6:
                ((Target) second).refresh((Controller) first);
                break;
            case 12:
                if (first != null) {
                    ((Job) first).cancel(null);
                    ((Job) first).join(this);
                }
                break;
            default:
                ((Chrome) first).animateAlpha(0f, (EaseOutCubic) second);
                break;
        }
        return Unit.INSTANCE;
    }
}
