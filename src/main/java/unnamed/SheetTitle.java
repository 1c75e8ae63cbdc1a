package unnamed;

/**
 * The title slot of the dialogs, chosen by tag: 6 "Select Apps", 1 "Address", 7 "Share text",
 * 8 "PIN required", 9 "Open with" and the update dialogs 3 (a newer release, or its download),
 * 4 "Check for updates", 5 "Download Complete", 2 "Install Permission Required".
 */
public final class SheetTitle implements Function2 {
    public final AppStrings strings;
    public final int tag;

    public SheetTitle(AppStrings strings, int tag) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            String title;
            switch (this.tag) {
                case 1:
                    title = strings.address;
                    break;
                case 2:
                    title = strings.installPermissionTitle;
                    break;
                case 3:
                    // The same dialog follows the download it starts.
                    Object state = StatusState.current.getValue();
                    title = state instanceof StatusLoading && ((StatusLoading) state).progress != null ? strings.downloadingTitle
                            : strings.updateAvailableTitle;
                    break;
                case 4:
                    title = strings.checkForUpdates;
                    break;
                case 5:
                    title = strings.downloadCompleteTitle;
                    break;
                case 6:
                    title = strings.selectApps;
                    break;
                case 7:
                    title = strings.shareText;
                    break;
                case 8:
                    title = strings.pinRequired;
                    break;
                default:
                    title = strings.openWithTitle;
                    break;
            }
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).title, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
