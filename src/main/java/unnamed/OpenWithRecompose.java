/*
 * Called when the composer restarts this scope. It composes ShareScreens.openWithSheet again with
 * the target, onDismiss and changed flags captured when the scope was set up.
 */
package unnamed;

import java.util.Objects;

/** Restart handler of ShareScreens.openWithSheet (tag 23). */
public final class OpenWithRecompose implements Function2 {
    public final int changed;
    public final int tag;
    public final OpenWithTarget target;
    public final ClickHandler onDismiss;

    public OpenWithRecompose(int changed, int tag, OpenWithTarget target, ClickHandler onDismiss) {
        this.changed = changed;
        this.tag = tag;
        this.target = target;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Objects.requireNonNull((Integer) changedObj);
        // Bit 0 is set on the stored flags before updateChangedFlags; the incoming argument is
        // only unboxed.
        ShareScreens.openWithSheet(this.target, this.onDismiss, (Composer) composerObj, RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
