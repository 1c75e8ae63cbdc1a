package unnamed;

/**
 * Places the child of an animating EnterExitTransitionNode: at its offset plus its slide, with the
 * layer block. Nothing is measured here, so the child is not aligned inside the animated size: it
 * starts at the top start.
 */
public final class PlaceAnimatedAction implements Function1 {
    public final EnterExitTransitionNode node;
    public final State slideValue;
    public final long measuredSize;
    public final long targetSize;
    public final long constrainedSize;
    public final PlacedChild placed;
    public final long offset;
    public final LayerBlockLambda layerBlock;

    public PlaceAnimatedAction(EnterExitTransitionNode node, State slideValue, long measuredSize, long targetSize, long constrainedSize, PlacedChild placed, long offset, LayerBlockLambda layerBlock) {
        this.node = node;
        this.slideValue = slideValue;
        this.measuredSize = measuredSize;
        this.targetSize = targetSize;
        this.constrainedSize = constrainedSize;
        this.placed = placed;
        this.offset = offset;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object invoke(Object placementScope) {
        long slide = slideValue != null ? ((OffsetValue) slideValue.getValue()).packedValue : 0L;
        placed.place((int) (offset >> 32) + (int) (slide >> 32), (int) offset + (int) slide, layerBlock);
        return Unit.INSTANCE;
    }
}
