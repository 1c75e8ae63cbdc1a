package unnamed;

/** Stands in for a Compose UI ComposeUiNode setter (SetModifier, SetMeasurePolicy, ...): sets one property of a node. */
public interface NodeSetter {
    void set(TreeNode node, Object value);
}
