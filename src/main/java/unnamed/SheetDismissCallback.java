package unnamed;

/**
 * onDismissRequest of the transfer sheet: a finished transfer is closed like its "Done" button; a
 * waiting or running one stays.
 */
public final class SheetDismissCallback implements ClickHandler {
    public final boolean inProgress;
    public final ClickHandler onClose;
    public final int tag;

    public SheetDismissCallback(boolean inProgress, ClickHandler onClose, int tag) {
        this.inProgress = inProgress;
        this.onClose = onClose;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        if (!this.inProgress) {
            this.onClose.invoke();
        }
        return Unit.INSTANCE;
    }
}
