/*
 * Returns a node's owner, and throws an illegal-state error when the node has no owner attached.
 */
package unnamed;

public abstract class LayoutNodeOwners {
    public static final Density defaultValue = ValueFactory.create();

    public static final ComposeHostView requireOwner(TreeNode node) {
        ComposeHostView owner = node.owner;
        if (owner != null) {
            return owner;
        }
        throw HashUtils.illegalState("LayoutNode should be attached to an owner");
    }
}
