/*
 * Shows one text-field label as caption text, picking its string from the shared app strings by
 * the tag given at construction.
 */
package unnamed;

/**
 * The label slot of a text field, chosen by tag: 13 "Web PIN (optional)", 14 the address hint,
 * 15 the share-text hint, 16 "Search installed apps…", 17 "Receive PIN".
 */
public final class LabelContent implements Function2 {
    public final AppStrings strings;
    public final int tag;

    public LabelContent(AppStrings strings, int tag) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // The body runs only when the composer asks for it; otherwise the group is skipped to its
        // end so the slot table stays aligned.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            String label;
            switch (this.tag) {
                case 14:
                    label = strings.addressHint;
                    break;
                case 15:
                    label = strings.shareTextHint;
                    break;
                case 16:
                    label = strings.searchAppsHint;
                    break;
                case 17:
                    label = strings.receivePin;
                    break;
                // Tag 13, and any tag not listed above, shows the Web PIN label.
                default:
                    label = strings.webPinLabel;
                    break;
            }
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).caption, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
