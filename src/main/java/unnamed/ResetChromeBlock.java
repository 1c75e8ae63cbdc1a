/*
 * A suspend lambda that clears the chrome's queued updates and then sets its alpha to 0. It
 * finishes in a single step.
 */
package unnamed;

/** Resets the chrome overlay: alpha 0 at once and the queued updates dropped (kind 10). */
public final class ResetChromeBlock extends SuspendLambda implements Function2 {
    public final Chrome anchor;
    public final int kind;

    public ResetChromeBlock(Chrome anchor, Continuation continuation, int kind) {
        super(2, continuation);
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        return new ResetChromeBlock(anchor, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The queue is taken before the alpha change, and the taken value is discarded.
        anchor.pending.take();
        anchor.animateAlpha(0f, Transitions.NONE);
        return Unit.INSTANCE;
    }
}
