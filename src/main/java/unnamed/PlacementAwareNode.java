package unnamed;

/** A modifier node told where its layout was placed (Compose LayoutAwareModifierNode). */
public interface PlacementAwareNode {
    void onPlaced(NodeCoordinates coordinates);
}
