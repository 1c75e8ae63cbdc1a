package unnamed;

/** Which op of a buffer is run, for a failure's diagnostic. */
public final class OperationInfo {
    public final Op op;
    public final int index;

    public OperationInfo(Op op, int index) {
        this.op = op;
        this.index = index;
    }

    @Override
    public String toString() {
        return "operation " + index + " (" + op.getClass().getSimpleName() + ")";
    }
}
