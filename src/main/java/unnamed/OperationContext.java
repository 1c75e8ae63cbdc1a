package unnamed;

/** The cursor of an OperationBuffer being executed (Compose Operations.OpIterator): the op and where its arguments start. */
public final class OperationContext {
    public final OperationBuffer owner;
    public int opIndex;
    public int intIndex;
    public int objectIndex;

    public OperationContext(OperationBuffer owner) {
        this.owner = owner;
    }

    /** The current op's object argument i. */
    public Object argAt(int i) {
        return owner.slots[objectIndex + i];
    }
}
