package unnamed;

import java.util.List;

/** Restart handler of ShareScreens.chooserWithDefault (tag 1). */
public final class ChooserRecompose implements Function2 {
    public final List apps;
    public final SettingsUpdate onSelect;
    public final ClickHandler onTitleClick;
    public final ClickHandler onItemClick;
    public final ClickHandler onDismiss;
    public final int changed;
    public final int tag;

    public ChooserRecompose(List apps, SettingsUpdate onSelect, ClickHandler onTitleClick, ClickHandler onItemClick, ClickHandler onDismiss, int changed,
            int tag) {
        this.apps = apps;
        this.onSelect = onSelect;
        this.onTitleClick = onTitleClick;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        ((Integer) v2).getClass();
        ShareScreens.chooserWithDefault(this.apps, this.onSelect, this.onTitleClick, this.onItemClick, this.onDismiss, (Composer) v1,
                RecomposeKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
