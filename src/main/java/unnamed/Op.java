package unnamed;

/** A recorded composition change (Compose Operation): how many int and object arguments it takes, and what it does. */
public abstract class Op {
    public final int length;
    public final int slotCount;

    /** Bit 0 of defaults: no int arguments; bit 1: no object arguments. */
    public Op(int intCount, int objectCount, int defaults) {
        this.length = (defaults & 1) != 0 ? 0 : intCount;
        this.slotCount = (defaults & 2) != 0 ? 0 : objectCount;
    }

    public OperationInfo describe(OperationContext context) {
        return new OperationInfo(this, context.opIndex);
    }

    public abstract void apply(OperationContext context, WriteBuffer applier, Slots slots, ChangeReader rememberManager, Listener errorContext);
}
