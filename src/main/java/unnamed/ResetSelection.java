package unnamed;

/**
 * Dismiss callback of the nested "Open with" sheet: clears the remembered file selection, which
 * closes the sheet. Tags 15 (transfer sheet) and 16 (history) run the same body.
 */
public final class ResetSelection implements ClickHandler {
    public final MutableValue selected;
    public final int tag;

    public ResetSelection(MutableValue selected, int tag) {
        this.selected = selected;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.selected.setValue(null);
        return Unit.INSTANCE;
    }
}
