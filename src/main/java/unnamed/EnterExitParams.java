/*
 * Bundles what one enter/exit graphics layer reads: the transition controller, the alpha, scale
 * and origin animations, the enter and exit specs, and the layer settings.
 */
package unnamed;

/** What the graphics layer of entering or exiting content animates (Compose GraphicsLayerBlockForEnterExit). */
public final class EnterExitParams {
    public final TransitionController transition;
    public final TransitionAnimation alphaAnimation;
    public final TransitionAnimation scaleAnimation;
    public final TransitionAnimation originAnimation;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final LayerSettings layer;

    /**
     * Each argument is stored as given in a final field, with no check, so the bundle cannot be
     * repointed after construction.
     */
    public EnterExitParams(TransitionController transition, TransitionAnimation alphaAnimation, TransitionAnimation scaleAnimation, TransitionAnimation originAnimation, EnterSpec enter, ExitSpec exit, LayerSettings layer) {
        this.transition = transition;
        this.alphaAnimation = alphaAnimation;
        this.scaleAnimation = scaleAnimation;
        this.originAnimation = originAnimation;
        this.enter = enter;
        this.exit = exit;
        this.layer = layer;
    }
}
