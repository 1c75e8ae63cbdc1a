package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose UI's LayoutNode (the renderer is not rebuilt: nothing is measured or
 * drawn). A node keeps what a user sees and can do: its kind and text, value, enabled / selected /
 * checked, its handlers, its modifier with the modifier's nodes, and its children.
 */
public final class TreeNode {
    public static final NodeFactory CONSTRUCTOR = TreeNode::new;

    public String kind;
    public String text;
    public Object value;
    public boolean enabled = true;
    public boolean selected;
    public Boolean checked;
    public Function0 onClick;
    public Function1 onValueChange;
    public Function1 onCheckedChange;
    public Object measurePolicy;
    public LocalValuesMap locals;
    public int keyHash;
    public Modifier modifier;
    public final ArrayList<Object> modifierNodes = new ArrayList<>();
    public TreeNode parent;
    /** The host view whose tree this node is in (Compose LayoutNode.owner), null while in none. */
    public ComposeHostView owner;
    public final ArrayList<TreeNode> children = new ArrayList<>();

    void setChildren(List<TreeNode> nodes) {
        for (TreeNode child : children) {
            if (child.parent == this) {
                child.parent = null;
                child.setOwner(null);
            }
        }
        children.clear();
        children.addAll(nodes);
        for (TreeNode child : nodes) {
            child.parent = this;
            child.setOwner(owner);
        }
    }

    /** This node and its subtree join the tree of owner (null: they leave their host's tree). */
    void setOwner(ComposeHostView owner) {
        this.owner = owner;
        for (TreeNode child : children) {
            child.setOwner(owner);
        }
    }

    void setModifier(Modifier modifier) {
        this.modifier = modifier;
        ModifierNodes.sync(modifier, modifierNodes);
    }

    /** What a tap on this node runs: its own click handler, else a clickable modifier node's. */
    public Function0 clickHandler() {
        if (onClick != null) {
            return onClick;
        }
        for (Object node : modifierNodes) {
            if (node instanceof ClickNode && ((ClickNode) node).handler != null) {
                return ((ClickNode) node).handler;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return (kind != null ? kind : "Node") + (text != null ? " \"" + text + "\"" : "");
    }
}
