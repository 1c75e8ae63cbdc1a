package unnamed;

import java.util.List;

/** Restart handler of ShareScreens.appPickerList: runs it again with the same arguments. */
public final class AppListRecompose implements Function2 {
    public final List apps;
    public final boolean enabled;
    public final SettingsUpdate onAppClick;
    public final ClickHandler onDismiss;
    public final int changed;

    public AppListRecompose(List apps, boolean enabled, SettingsUpdate onAppClick, ClickHandler onDismiss, int changed) {
        this.apps = apps;
        this.enabled = enabled;
        this.onAppClick = onAppClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        ((Integer) v2).getClass();
        ShareScreens.appPickerList(this.apps, this.enabled, this.onAppClick, this.onDismiss, (Composer) v1, RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
