/*
 * Re-runs ShareScreens.hostEntrySheet when the composer restarts its group. It passes the mode,
 * state, callbacks and changed flags captured at the first call, together with the composer handed
 * to the restart.
 */
package unnamed;

import java.util.Objects;

/** Restart handler of ShareScreens.hostEntrySheet. */
public final class HostEntryRecompose implements Function2 {
    public final TransferMode mode;
    public final TransferState state;
    public final Function2 onWebModeChange;
    public final ClickHandler onSelectFiles;
    public final ClickHandler onDismiss;
    public final ClickHandler onCopied;
    public final int changed;

    public HostEntryRecompose(TransferMode mode, TransferState state, Function2 onWebModeChange, ClickHandler onSelectFiles, ClickHandler onDismiss,
            ClickHandler onCopied, int changed) {
        this.mode = mode;
        this.state = state;
        this.onWebModeChange = onWebModeChange;
        this.onSelectFiles = onSelectFiles;
        this.onDismiss = onDismiss;
        this.onCopied = onCopied;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming flags are only checked for null, so a null changedObj throws before the
        // sheet is called. The captured flags are used instead.
        Objects.requireNonNull((Integer) changedObj);
        // ORing 1 sets the lowest flag bit, so a captured 6 becomes 7. updateChangedFlags then
        // adjusts the flags for this restarted call.
        ShareScreens.hostEntrySheet(this.mode, this.state, this.onWebModeChange, this.onSelectFiles, this.onDismiss, this.onCopied,
                (Composer) composerObj, RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
