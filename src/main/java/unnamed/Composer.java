/*
 * Records a composition as a tree of groups that lasts between passes. Each pass walks the groups
 * in call order and matches each started group to an earlier child with the same key and kind. It
 * reads and replaces that group's slots in order and gathers emitted TreeNodes into the nearest
 * enclosing node group. Frames on a stack hold the cursors of each open group, and closing a frame
 * drops the children and slots the pass did not reach. Observers stored in slots are queued as
 * they enter or leave, and are told only when compose or dispose finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stands in for the Compose runtime's composer (androidx.compose.runtime.Composer/ComposerImpl).
 * A small slot store: groups keyed by key and position, each with its remembered slots, its child
 * groups and, for node groups, a TreeNode. Every pass runs the whole tree from the root (no group is
 * skipped), so `changed` only decides what remembered values are rebuilt.
 */
public final class Composer {
    /** Told when a remembered value enters or leaves the composition (effects). */
    public interface Observer {
        void onRemembered();

        void onForgotten();
    }

    private static final int NODE_KEY = 125;

    /**
     * A group kept across passes: slots and children are reused by position, node is set once a
     * node group attaches one, and endRestartGroup creates handle on first use.
     */
    private static final class Group {
        final int key;
        final boolean isNode;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        TreeNode node;
        ConnectionHandle handle;

        Group(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    /**
     * Per-pass cursor over one open group: slot and child count what this pass has used, and nodes
     * takes emitted nodes. It is a fresh list for node groups and the parent's own list otherwise.
     */
    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        final ArrayList<TreeNode> nodes;
        LocalValuesMap locals;
        int slot;
        int child;

        Frame(Group group, boolean inserting, long hash, ArrayList<TreeNode> nodes, LocalValuesMap locals) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.nodes = nodes;
            this.locals = locals;
        }
    }

    /**
     * Copies of the top frame's inserting flag and hash, refreshed by sync() on every push and
     * pop, so callers such as ComposeUpdater see the current group's values.
     */
    public boolean inserting;
    public long compoundKeyHash;

    private final TreeNode root;
    private final LocalValuesMap rootLocals;
    private final Group rootGroup = new Group(0, true);
    private final ArrayList<Frame> stack = new ArrayList<>();
    /**
     * Observers waiting to be told they entered or left; these lists fill during a pass and only
     * dispatchObservers empties them.
     */
    private final ArrayList<Observer> remembered = new ArrayList<>();
    private final ArrayList<Observer> forgotten = new ArrayList<>();

    public Composer(TreeNode root, LocalValuesMap rootLocals) {
        this.root = root;
        this.rootLocals = rootLocals;
        rootGroup.node = root;
    }

    /** One pass over the whole tree: runs content from the root, then the effects' enter/leave. */
    public void compose(Function2 content) {
        stack.clear();
        // The root frame starts out not inserting; on the first pass rootGroup has no children, so
        // every started group is created and its frame is inserting.
        stack.add(new Frame(rootGroup, false, 0L, new ArrayList<>(), rootLocals));
        sync();
        content.invoke(this, 0);
        // Only the root frame may remain; any group left open throws before the root's children
        // are trimmed or its nodes set.
        if (stack.size() != 1) {
            throw new IllegalStateException("unbalanced groups: " + (stack.size() - 1) + " left open");
        }
        closeFrame(stack.remove(0));
        dispatchObservers();
    }

    /** Leaves the composition: every remembered value is forgotten, the tree is emptied. */
    public void dispose() {
        forget(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        root.setChildren(new ArrayList<>());
        dispatchObservers();
    }

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private void sync() {
        Frame frame = top();
        inserting = frame.inserting;
        compoundKeyHash = frame.hash;
    }

    private Group startGroup(int key, boolean isNode) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        Group group = null;
        // While inserting, nothing old can match, so the scan is skipped. Otherwise a later child
        // with the same key and kind is moved up to the cursor and keeps its slots; children
        // passed over stay behind it and are forgotten at close unless matched later.
        if (!parent.inserting) {
            for (int i = parent.child; i < children.size(); i++) {
                Group candidate = children.get(i);
                if (candidate.key == key && candidate.isNode == isNode) {
                    children.remove(i);
                    children.add(parent.child, candidate);
                    group = candidate;
                    break;
                }
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key, isNode);
            children.add(parent.child, group);
        }
        parent.child++;
        // Example: parent hash 0, key 5 and cursor now 1 give rotateLeft(0, 3) ^ 5 ^ (1 << 32) =
        // 4294967301, so equal keys at different positions hash differently.
        long hash = Long.rotateLeft(parent.hash, 3) ^ key ^ ((long) parent.child << 32);
        stack.add(new Frame(group, parent.inserting || created, hash, isNode ? new ArrayList<>() : parent.nodes, parent.locals));
        sync();
        return group;
    }

    private void endGroup(boolean isNode) {
        Frame frame = top();
        // A stack of size 1 means only the root frame is open, and only compose() may close it.
        if (frame.group.isNode != isNode || stack.size() == 1) {
            throw new IllegalStateException("end(" + isNode + ") does not match the open group");
        }
        stack.remove(stack.size() - 1);
        closeFrame(frame);
        sync();
    }

    private void closeFrame(Frame frame) {
        Group group = frame.group;
        // Children and slots past the cursors were not reached this pass: removed children are
        // forgotten recursively and removed slots queue their Observers. A node group then takes
        // exactly this pass's gathered nodes as its TreeNode's children.
        while (group.children.size() > frame.child) {
            forget(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > frame.slot) {
            Object value = group.slots.remove(group.slots.size() - 1);
            if (value instanceof Observer) {
                forgotten.add((Observer) value);
            }
        }
        if (group.isNode && group.node != null) {
            group.node.setChildren(frame.nodes);
        }
    }

    private void forget(Group group) {
        for (Object value : group.slots) {
            if (value instanceof Observer) {
                forgotten.add((Observer) value);
            }
        }
        for (Group child : group.children) {
            forget(child);
        }
    }

    private void dispatchObservers() {
        // Both queues are copied and cleared before any callback runs, so anything queued inside a
        // callback waits for the next dispatch; leavers are told in reverse order, before any
        // enterer.
        List<Observer> leaving = new ArrayList<>(forgotten);
        List<Observer> entering = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        for (int i = leaving.size() - 1; i >= 0; i--) {
            leaving.get(i).onForgotten();
        }
        for (Observer observer : entering) {
            observer.onRemembered();
        }
    }

    // ---- restart and replace groups

    public void startRestartGroup(int key) {
        startGroup(key, false);
    }

    /** Closes the restart group and gives its handle (the same one on every pass). */
    public ConnectionHandle endRestartGroup() {
        // The handle lives on the Group, so it stays the same for as long as the group keeps being
        // matched.
        Group group = top().group;
        if (group.handle == null) {
            group.handle = new ConnectionHandle();
        }
        endGroup(false);
        return group.handle;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, false);
    }

    /** end(false) closes a group, end(true) closes a node. */
    public void end(boolean isNode) {
        endGroup(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        endGroup(isNode);
    }

    /** No group is skipped: the whole tree is recomposed on each change, so state read anywhere stays fresh. */
    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    /** Keeps the current group as it was: its slots, child groups and nodes. */
    public void skipToGroupEnd() {
        Frame frame = top();
        // Untouched children's nodes go into this frame's list because closeFrame replaces the
        // node's children with it; moving both cursors to the end keeps closeFrame from dropping
        // anything.
        for (int i = frame.child; i < frame.group.children.size(); i++) {
            collectNodes(frame.group.children.get(i), frame.nodes);
        }
        frame.child = frame.group.children.size();
        frame.slot = frame.group.slots.size();
    }

    private static void collectNodes(Group group, ArrayList<TreeNode> out) {
        if (group.isNode) {
            if (group.node != null) {
                out.add(group.node);
            }
            return;
        }
        for (Group child : group.children) {
            collectNodes(child, out);
        }
    }

    // ---- nodes

    public void startReusableNode() {
        startGroup(NODE_KEY, true);
    }

    public void createNode(NodeFactory factory) {
        attach(factory.create());
    }

    public void useNode() {
        Group group = top().group;
        // A matched group keeps its TreeNode and a new one gets a fresh node, whereas createNode
        // always builds one from the factory.
        attach(group.node != null ? group.node : TreeNode.CONSTRUCTOR.create());
    }

    private void attach(TreeNode node) {
        Frame frame = top();
        frame.group.node = node;
        // The frame below belongs to the parent, so the node joins the enclosing list and not the
        // node group's own fresh list.
        stack.get(stack.size() - 2).nodes.add(node);
    }

    /** The node of the innermost open node group. */
    public TreeNode currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group group = stack.get(i).group;
            if (group.isNode) {
                return group.node;
            }
        }
        return null;
    }

    /** Runs a node setter on the current node. */
    public void apply(Object value, NodeSetter setter) {
        TreeNode node = currentNode();
        if (node == null) {
            throw new IllegalStateException("no node to set");
        }
        setter.set(node, value);
    }

    // ---- slots

    private Object nextSlot() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot >= slots.size()) {
            // A slot not yet present is appended as Remembered.EMPTY, which callers read as
            // nothing remembered; the cursor advances either way.
            slots.add(Remembered.EMPTY);
        }
        return slots.get(frame.slot++);
    }

    public Object rememberedValue() {
        return nextSlot();
    }

    /** Replaces the slot just read by rememberedValue() or changed(). */
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        // This must follow a read in the same frame, since it writes the slot just before the
        // cursor. Writing the same instance fires nothing; otherwise an old Observer is queued to
        // leave and a new one to enter.
        Object old = frame.group.slots.set(frame.slot - 1, value);
        if (old == value) {
            return;
        }
        if (old instanceof Observer) {
            forgotten.add((Observer) old);
        }
        if (value instanceof Observer) {
            remembered.add((Observer) value);
        }
    }

    public Object remember(Function0 calculation) {
        Object value = rememberedValue();
        if (value == Remembered.EMPTY) {
            value = calculation.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

    public boolean changed(Object value) {
        Object previous = nextSlot();
        // An EMPTY slot always counts as changed and stores the value; after that equals decides,
        // so changed(3) on a slot holding 3 returns false.
        if (previous != Remembered.EMPTY && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        // Compares by identity, so an equal but distinct object counts as changed and replaces the
        // slot.
        Object previous = nextSlot();
        if (previous == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    // ---- composition locals

    public Object consume(ProvidableLocal local) {
        LocalValuesMap locals = top().locals;
        // A ProvidableLocal falls back to its default when absent, while the androidx
        // CompositionLocal overload below throws.
        return locals.contains(local) ? locals.get(local) : local.defaultValue();
    }

    public Object consume(androidx.compose.runtime.CompositionLocal<?> local) {
        LocalValuesMap locals = top().locals;
        if (!locals.contains(local)) {
            throw new IllegalStateException("CompositionLocal " + local + " not present");
        }
        return locals.get(local);
    }

    public LocalValuesMap currentCompositionLocalMap() {
        return stack.isEmpty() ? rootLocals : top().locals;
    }

    /** Opens a group in which the given values are provided; closed by endProviders(). */
    public void startProviders(ProvidableLocal.Provided[] values) {
        startGroup(201, false);
        // The values live on the new frame only; child groups copy them when they start, and
        // endProviders pops the frame, leaving the outer locals unchanged.
        LocalValuesMap locals = top().locals;
        for (ProvidableLocal.Provided provided : values) {
            locals = locals.plus(provided.local, provided.value);
        }
        top().locals = locals;
    }

    public void endProviders() {
        endGroup(false);
    }
}
