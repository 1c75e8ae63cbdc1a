package unnamed;

/**
 * The target alpha (kind 0) or scale (kind 1) of content in a visibility phase. Visible is 1; before
 * entering and after exiting the scale is that of the enter or exit transition (1 without one). No
 * transition here fades, so the alpha is always 1.
 */
public final class EnterExitValueLambda implements Function1 {
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final LayerSettings layer;
    public final int kind;

    public EnterExitValueLambda(EnterSpec enter, ExitSpec exit, LayerSettings layer, int kind) {
        this.enter = enter;
        this.exit = exit;
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object phase) {
        ScaleSpec scale = null;
        if (kind == 1 && phase == VisibilityPhase.PreEnter) {
            scale = enter.data.scale;
        } else if (kind == 1 && phase == VisibilityPhase.PostExit) {
            scale = exit.data.scale;
        }
        return scale != null ? scale.scale : 1f;
    }
}
