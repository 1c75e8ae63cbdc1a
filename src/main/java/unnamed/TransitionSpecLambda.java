package unnamed;

/**
 * Lambdas of an EnterExitTransitionNode: kind 1 the size spec and kind 2 the slide spec (both a
 * jump here); the (node, targetSize) form the slide offset in a visibility phase, zero since no
 * transition here slides.
 */
public final class TransitionSpecLambda implements Function1 {
    public final EnterExitTransitionNode node;
    public final int kind;
    public final long targetSize;

    public TransitionSpecLambda(EnterExitTransitionNode node, int kind) {
        this.node = node;
        this.kind = kind;
        this.targetSize = 0L;
    }

    public TransitionSpecLambda(EnterExitTransitionNode node, long targetSize) {
        this.node = node;
        this.kind = 0;
        this.targetSize = targetSize;
    }

    @Override
    public Object invoke(Object arg) {
        return kind == 0 ? new OffsetValue(0L) : Transitions.NONE;
    }
}
