/*
 * Restart handler: when the composer reruns this scope, it calls ShareScreens.appPickerList again
 * with the captured list, loading flag and handlers. Before passing on the stored flags, it sets
 * their lowest bit through updateChangedFlags. That is the bit the composables pass first to
 * shouldExecute.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** Restart handler of ShareScreens.appPickerList: runs it again with the same arguments. */
public final class AppListRecompose implements Function2 {
    public final List apps;
    public final boolean loading;
    public final SettingsUpdate onAppClick;
    public final ClickHandler onDismiss;
    public final int changed;

    public AppListRecompose(List apps, boolean loading, SettingsUpdate onAppClick, ClickHandler onDismiss, int changed) {
        this.apps = apps;
        this.loading = loading;
        this.onAppClick = onAppClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming flags are only checked for null. The flags passed on come from the captured
        // changed value, not from this argument.
        Objects.requireNonNull((Integer) changedObj);
        ShareScreens.appPickerList(this.apps, this.loading, this.onAppClick, this.onDismiss, (Composer) composerObj, RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
