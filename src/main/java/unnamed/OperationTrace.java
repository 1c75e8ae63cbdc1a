/*
 * invoke builds the failure text from info's toString. For an op at index 3 it gives "Composition
 * failed while applying operation 3 (" followed by the op's simple class name and ")".
 */
package unnamed;

/** Describes the composition operation that failed (kind 10 of Compose's diagnostic lambdas). */
public final class OperationTrace implements Function0 {
    public final OperationInfo info;
    public final Slots slots;
    public final Listener errorContext;
    public final int kind;

    public OperationTrace(OperationInfo info, Slots slots, Listener errorContext, int kind) {
        this.info = info;
        this.slots = slots;
        this.errorContext = errorContext;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Composition failed while applying " + info;
    }
}
