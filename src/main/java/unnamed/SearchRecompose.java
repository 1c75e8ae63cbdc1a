/*
 * Calls one of the two input dialogs again with the callbacks and change flags it was built with;
 * tag 0 picks the address dialog and any other value picks the share-text dialog.
 */
package unnamed;

import java.util.Objects;

/** Restart handler of ShareScreens.addressDialog (tag 0) and shareTextDialog (tag 1). */
public final class SearchRecompose implements Function2 {
    public final SettingsUpdate onSubmit;
    public final ClickHandler onDismiss;
    public final int changed;
    public final int tag;

    public SearchRecompose(SettingsUpdate onSubmit, ClickHandler onDismiss, int changed, int tag) {
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The flags passed in are only checked for null, and the ones stored at construction are
        // used instead.
        Objects.requireNonNull((Integer) changedObj);
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the call.
        int changed = RecomposeKt.updateChangedFlags(this.changed | 1);
        if (this.tag == 0) {
            ShareScreens.addressDialog(this.onSubmit, this.onDismiss, (Composer) composerObj, changed);
        } else {
            ShareScreens.shareTextDialog(this.onSubmit, this.onDismiss, (Composer) composerObj, changed);
        }
        return Unit.INSTANCE;
    }
}
