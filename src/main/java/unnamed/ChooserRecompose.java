/*
 * Reruns ShareScreens.historyDialog with the arguments captured at its last composition when
 * Compose restarts that group.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** Restart handler of ShareScreens.historyDialog (tag 1). */
public final class ChooserRecompose implements Function2 {
    /**
     * Held as given and passed back unchanged on each restart.
     */
    public final List entries;
    public final SettingsUpdate onRemove;
    public final ClickHandler onClear;
    public final ClickHandler onCopied;
    public final ClickHandler onDismiss;
    public final int changed;
    public final int tag;

    public ChooserRecompose(List entries, SettingsUpdate onRemove, ClickHandler onClear, ClickHandler onCopied, ClickHandler onDismiss, int changed,
            int tag) {
        this.entries = entries;
        this.onRemove = onRemove;
        this.onClear = onClear;
        this.onCopied = onCopied;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming flag is only checked for null; the stored changed value, with bit 0 set to
        // force execution, is what gets passed on.
        Objects.requireNonNull((Integer) changedObj);
        ShareScreens.historyDialog(this.entries, this.onRemove, this.onClear, this.onCopied, this.onDismiss, (Composer) composerObj,
                RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
