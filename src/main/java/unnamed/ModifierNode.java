package unnamed;

/** Stands in for the Compose renderer's Modifier.Node: the live part of a modifier element, kept on a TreeNode. */
public abstract class ModifierNode {
    /** The element class that made this node; ModifierNodes.sync updates it only from the same class. */
    Class<?> elementType;
}
