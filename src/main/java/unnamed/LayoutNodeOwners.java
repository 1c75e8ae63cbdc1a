package unnamed;

public abstract class LayoutNodeOwners {
    public static final Value defaultValue = ValueFactory.create();

    /**
     * Never returns null. A detached node fails with the attachment error instead.
     */
    public static final Owner requireOwner(LayoutNodeRef node) {
        Owner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        throw HashUtils.illegalState("LayoutNode should be attached to an owner");
    }
}
