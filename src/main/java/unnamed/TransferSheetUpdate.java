package unnamed;

import java.util.List;

/**
 * Restart handler of ShareScreens.transferSheet (tag 0), chooserSheet (tag 4) and appListSheet
 * (tag 6): runs it again with the same arguments.
 */
public final class TransferSheetUpdate implements Function2 {
    public final Object subject;
    public final Object callback;
    public final ClickHandler first;
    public final ClickHandler second;
    public final ClickHandler third;
    public final int changed;
    public final int tag;

    public TransferSheetUpdate(TransferRecord item, ClickHandler onDismiss, ClickHandler onOpen, ClickHandler onOpenWith, int changed) {
        this.subject = item;
        this.callback = null;
        this.first = onDismiss;
        this.second = onOpen;
        this.third = onOpenWith;
        this.changed = changed;
        this.tag = 0;
    }

    public TransferSheetUpdate(PendingUpload upload, Function2 onChoose, ClickHandler onCancel, ClickHandler onDismiss, int changed, int tag) {
        this.subject = upload;
        this.callback = onChoose;
        this.first = onCancel;
        this.second = onDismiss;
        this.third = null;
        this.changed = changed;
        this.tag = tag;
    }

    public TransferSheetUpdate(List apps, SettingsUpdate onSelect, ClickHandler onTitleClick, ClickHandler onDismiss, int changed, int tag) {
        this.subject = apps;
        this.callback = onSelect;
        this.first = onTitleClick;
        this.second = onDismiss;
        this.third = null;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        ((Integer) v2).getClass();
        int changed = RecomposeKt.updateChangedFlags(this.changed | 1);
        switch (this.tag) {
            case 0:
                ShareScreens.transferSheet((TransferRecord) this.subject, this.first, this.second, this.third, composer, changed);
                break;
            case 4:
                ShareScreens.chooserSheet((PendingUpload) this.subject, (Function2) this.callback, this.first, this.second, composer, changed);
                break;
            default:
                ShareScreens.appListSheet((List) this.subject, (SettingsUpdate) this.callback, this.first, this.second, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
