package unnamed;

/** Helpers of layout and modifier nodes (Compose LayoutNode and DelegatableNode helpers). */
public final class NodeUtils {
    /**
     * Hit test (Compose LayoutNode.hitTest). Nothing is measured in this stand-in, so every node is
     * under every position: result gets the modifier nodes of node and its descendants, outer first.
     */
    public static void hitTest(TreeNode node, long position, HitResult result, int pointerType, boolean isInLayer) {
        result.entries.addAll(node.modifierNodes);
        for (TreeNode child : node.children) {
            hitTest(child, position, result, pointerType, isInLayer);
        }
    }

    /** The coordinator of a modifier node (Compose requireCoordinator). */
    public static Coordinator coordinatorOf(ModifierNode node) {
        return new Coordinator(node);
    }
}
