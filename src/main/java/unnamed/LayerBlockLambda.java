package unnamed;

/**
 * Two lambdas of entering or exiting content. The (origin, enter, exit, layer) form gives the
 * transform origin in a visibility phase: the given origin, else the centre. The (layer, alpha,
 * scale, origin) form is the graphics-layer block: it writes the current alpha, scale and origin
 * (1, 1 and the centre where a value does not animate) into the shared layer values.
 */
public final class LayerBlockLambda implements Function1 {
    public final LayerSettings layer;
    public final OriginValue origin;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final State alphaValue;
    public final State scaleValue;
    public final State originValue;
    private final boolean layerBlock;

    public LayerBlockLambda(OriginValue origin, EnterSpec enter, ExitSpec exit, LayerSettings layer) {
        this.origin = origin;
        this.enter = enter;
        this.exit = exit;
        this.layer = layer;
        this.alphaValue = null;
        this.scaleValue = null;
        this.originValue = null;
        this.layerBlock = false;
    }

    public LayerBlockLambda(LayerSettings layer, State alphaValue, State scaleValue, State originValue) {
        this.layer = layer;
        this.alphaValue = alphaValue;
        this.scaleValue = scaleValue;
        this.originValue = originValue;
        this.origin = null;
        this.enter = null;
        this.exit = null;
        this.layerBlock = true;
    }

    @Override
    public Object invoke(Object arg) {
        long center = Offsets.pack(0.5f, 0.5f);
        if (!layerBlock) {
            return origin != null ? origin : new OriginValue(center);
        }
        layer.alpha = alphaValue != null ? (Float) alphaValue.getValue() : 1f;
        layer.scale = scaleValue != null ? (Float) scaleValue.getValue() : 1f;
        layer.transformOrigin = originValue != null ? ((OriginValue) originValue.getValue()).packedValue : center;
        return Unit.INSTANCE;
    }
}
