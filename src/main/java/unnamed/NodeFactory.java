package unnamed;

/** Stands in for Compose UI's ComposeUiNode.Constructor: makes the node Composer.createNode adds. */
public interface NodeFactory {
    TreeNode create();
}
