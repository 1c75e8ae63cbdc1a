package unnamed;

/** The animation spec of the alpha (kind 0) or scale (kind 1) of entering or exiting content: here a jump. */
public final class EnterExitSpecLambda implements Function1 {
    public final int kind;
    public final EnterSpec enter;
    public final ExitSpec exit;

    public EnterExitSpecLambda(int kind, EnterSpec enter, ExitSpec exit) {
        this.kind = kind;
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object segment) {
        return Transitions.NONE;
    }
}
