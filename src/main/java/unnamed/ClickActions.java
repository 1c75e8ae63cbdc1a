package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Click actions of the sheets and dialogs, chosen by tag (the last argument). 11 applies the web PIN
 * with the current web mode; 12 copies the web link, then reports it; 13 picks an app, then closes
 * the picker; 14 passes a value to a callback (then runs an optional second action); 15 runs two
 * actions; 16 opens a history entry; 17 opens a received file; 18 "More apps"; 20 submits a
 * dialog's text; 21 accepts or skips one incoming file (also as a checkbox's onCheckedChange);
 * 22 starts the update download; 24 cancels it; 25 installs the package; 26 opens the install
 * permission settings.
 */
public final class ClickActions implements ClickHandler, SettingsUpdate {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;

    public ClickActions(Object first, Object second, Object third, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 11: {
                TransferState state = (TransferState) this.second;
                String pin = StringsKt.trim((String) ((MutableValue) this.third).getValue()).toString();
                ((Function2) this.first).invoke(state.webMode, pin);
                break;
            }
            case 12:
                ShareScreens.copyToClipboard((Context) this.first, (String) this.second);
                ((Function0) this.third).invoke();
                break;
            case 13:
                ((Function1) this.first).invoke(this.third);
                ((Function0) this.second).invoke();
                break;
            case 14:
                ((Function1) this.first).invoke(this.second);
                if (this.third != null) {
                    ((Function0) this.third).invoke();
                }
                break;
            case 15:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                break;
            case 16:
                ((OpenWithContent) this.first).open((HistoryEntry) this.second);
                break;
            case 17:
                ((FileListContent) this.first).open((FileEntry) this.second);
                break;
            case 18:
                ((OpenWithActions) this.first).openWithMoreApps();
                break;
            case 20:
                ((SearchField) this.first).submit();
                break;
            case 21: {
                PendingFile file = (PendingFile) this.second;
                ((Function2) this.first).invoke(file.id, !file.accepted);
                break;
            }
            case 22:
                StatusState.startDownload((Context) this.first, (UpdateInfo) this.second);
                break;
            case 24:
                UpdateDownloader.cancelled = true;
                break;
            case 25:
                StatusState.install((Context) this.first, (File) this.second);
                break;
            default:
                StatusState.openInstallSettings((Context) this.first);
                break;
        }
        return Unit.INSTANCE;
    }

    /** As onCheckedChange of an incoming file's checkbox (tag 21): the file is accepted when checked. */
    @Override
    public final Object invoke(Object checked) {
        ((Function2) this.first).invoke(((PendingFile) this.second).id, checked);
        return Unit.INSTANCE;
    }
}
