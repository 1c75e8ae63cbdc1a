package unnamed;

/**
 * Dismiss request of the update dialogs that may be dismissed (tag 1 the check result, 2 the
 * finished download, 0 the install permission): closes the dialog.
 */
public final class StatusPlaceholder implements ClickHandler {
    public final int tag;

    public StatusPlaceholder(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        StatusState.current.setValue(StatusIdle.INSTANCE);
        return Unit.INSTANCE;
    }
}
