/*
 * A coroutine body for the chrome's incoming fade. create copies the anchor, the target alpha and
 * the spec into a new instance for each launch. invokeSuspend rethrows a failed resume result
 * before calling Chrome.animateAlpha. ActionBlock kind 19 makes the matching call with a target of
 * 0.
 */
package unnamed;

/** Animates the chrome's overlay alpha to targetAlpha with spec (the incoming animation). */
public final class AnimateChromeBlock extends SuspendLambda implements Function2 {
    public final Chrome anchor;
    public final float targetAlpha;
    public final EaseOutCubic spec;

    public AnimateChromeBlock(Chrome anchor, float targetAlpha, EaseOutCubic spec, Continuation continuation) {
        super(2, continuation);
        this.anchor = anchor;
        this.targetAlpha = targetAlpha;
        this.spec = spec;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        return new AnimateChromeBlock(anchor, targetAlpha, spec, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        anchor.animateAlpha(targetAlpha, spec);
        return Unit.INSTANCE;
    }
}
