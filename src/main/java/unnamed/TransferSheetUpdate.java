/*
 * Holds the arguments of one sheet call in untyped slots and replays that call when the composer
 * invokes it. Each constructor fills the slots for one sheet: subject is the record, upload or
 * list; callback is the choose or remove handler; first to third are the click handlers in
 * argument order. Only the tag decides which sheet runs and how the slots are cast.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Restart handler of ShareScreens.transferSheet (tag 0), incomingSheet (tag 4) and manageSheet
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

    public TransferSheetUpdate(TransferRecord item, ClickHandler onCancel, ClickHandler onClose, ClickHandler onCopied, int changed) {
        this.subject = item;
        this.callback = null;
        this.first = onCancel;
        this.second = onClose;
        this.third = onCopied;
        this.changed = changed;
        this.tag = 0;
    }

    /**
     * The caller passes the tag, and it has to be 4 here: with tag 0 the upload would be cast to
     * TransferRecord and throw ClassCastException.
     */
    public TransferSheetUpdate(PendingUpload upload, Function2 onChoose, ClickHandler onAccept, ClickHandler onDecline, int changed, int tag) {
        this.subject = upload;
        this.callback = onChoose;
        this.first = onAccept;
        this.second = onDecline;
        this.third = null;
        this.changed = changed;
        this.tag = tag;
    }

    public TransferSheetUpdate(List items, SettingsUpdate onRemove, ClickHandler onClear, ClickHandler onDismiss, int changed, int tag) {
        this.subject = items;
        this.callback = onRemove;
        this.first = onClear;
        this.second = onDismiss;
        this.third = null;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The incoming flags are only checked for null, and a null throws NullPointerException;
        // the stored changed value is what gets passed on.
        Objects.requireNonNull((Integer) changedObj);
        int changed = RecomposeKt.updateChangedFlags(this.changed | 1);
        switch (this.tag) {
            case 0:
                ShareScreens.transferSheet((TransferRecord) this.subject, this.first, this.second, this.third, composer, changed);
                break;
            case 4:
                ShareScreens.incomingSheet((PendingUpload) this.subject, (Function2) this.callback, this.first, this.second, composer, changed);
                break;
            // Every tag other than 0 and 4 lands here, so tag 6 is never tested explicitly.
            default:
                ShareScreens.manageSheet((List) this.subject, (SettingsUpdate) this.callback, this.first, this.second, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
