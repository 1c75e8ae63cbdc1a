package unnamed;

/**
 * confirmValueChange of the transfer sheet: while the transfer is waiting or running the sheet may
 * not be hidden; any other change is allowed.
 */
public final class SheetValueChange implements SettingsUpdate {
    public final int tag;
    public final boolean inProgress;

    public SheetValueChange(int tag, boolean inProgress) {
        this.tag = tag;
        this.inProgress = inProgress;
    }

    @Override
    public final Object invoke(Object value) {
        return !(this.inProgress && value == SheetValue.Hidden);
    }
}
