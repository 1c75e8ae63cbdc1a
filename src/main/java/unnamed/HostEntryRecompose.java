package unnamed;

/** Restart handler of ShareScreens.hostEntrySheet. */
public final class HostEntryRecompose implements Function2 {
    public final TransferMode mode;
    public final TransferState state;
    public final Function2 onAction;
    public final ClickHandler onCopy;
    public final ClickHandler onDismiss;
    public final ClickHandler onShare;
    public final int changed;

    public HostEntryRecompose(TransferMode mode, TransferState state, Function2 onAction, ClickHandler onCopy, ClickHandler onDismiss, ClickHandler onShare,
            int changed) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.onCopy = onCopy;
        this.onDismiss = onDismiss;
        this.onShare = onShare;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        ((Integer) v2).getClass();
        ShareScreens.hostEntrySheet(this.mode, this.state, this.onAction, this.onCopy, this.onDismiss, this.onShare, (Composer) v1,
                RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
