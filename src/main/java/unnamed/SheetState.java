package unnamed;

/**
 * Stands in for the Compose renderer's SheetState: which values the sheet may take and whether a
 * change is allowed. Shown sheets are Expanded at once (animations jump to their target).
 */
public final class SheetState {
    public final java.util.Set allowedValues;
    public Function1 confirmValueChange;
    public SheetValue currentValue = SheetValue.Expanded;

    SheetState(java.util.Set allowedValues) {
        this.allowedValues = allowedValues;
    }

    /** Moves to `value` if it is allowed and confirmValueChange agrees; tells whether it did. */
    public boolean confirm(SheetValue value) {
        if (!allowedValues.contains(value) || confirmValueChange != null && !(Boolean) confirmValueChange.invoke(value)) {
            return false;
        }
        currentValue = value;
        return true;
    }
}
