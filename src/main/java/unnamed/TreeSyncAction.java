/*
 * Visitor for placement nodes whose behaviour depends on mode.
 */
package unnamed;

import java.util.Objects;

public final class TreeSyncAction implements SettingsUpdate {
    public final int mode;
    public final PlacementNode owner;

    public TreeSyncAction(PlacementNode node, int mode) {
        this.mode = mode;
        this.owner = node;
    }

    @Override
    public Object invoke(Object visited) {
        ModifierNode node = (ModifierNode) visited;
        switch (this.mode) {
            // Mode 0 pushes the owner's pending placement down to a visited child. It notifies the
            // child only when the value changes, and skips that child's subtree.
            case 0: {
                Objects.requireNonNull(node);
                PlacementNode child = (PlacementNode) node;
                Placement pending = this.owner.pendingPlacement;
                if (!Intrinsics.equal(child.placement, pending)) {
                    child.placement = pending;
                    child.onPlacementChanged();
                }
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
            // Any other mode copies the visited node's pending placement up into the owner's
            // placement and returns false.
            default:
                Objects.requireNonNull(node);
                this.owner.placement = ((PlacementNode) node).pendingPlacement;
                return Boolean.FALSE;
        }
    }
}
