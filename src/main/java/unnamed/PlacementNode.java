package unnamed;

/** A traversable node that passes a placement down its subtree: its placement and the one it passes on. */
public abstract class PlacementNode extends ModifierNode {
    public Placement placement;
    public Placement pendingPlacement;

    public abstract void onPlacementChanged();
}
