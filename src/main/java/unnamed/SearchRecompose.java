package unnamed;

/** Restart handler of ShareScreens.searchSheet (tag 0) and emptySearchSheet (tag 1). */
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
    public final Object invoke(Object v1, Object v2) {
        ((Integer) v2).getClass();
        int changed = RecomposeKt.updateChangedFlags(this.changed | 1);
        if (this.tag == 0) {
            ShareScreens.searchSheet(this.onSubmit, this.onDismiss, (Composer) v1, changed);
        } else {
            ShareScreens.emptySearchSheet(this.onSubmit, this.onDismiss, (Composer) v1, changed);
        }
        return Unit.INSTANCE;
    }
}
