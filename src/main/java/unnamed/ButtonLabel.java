/*
 * Renders a button's label as one Compose text, either fixed text or a localized string that the
 * tag picks from AppStrings. Both invoke forms lead to the three-argument one, which reads the
 * composer's changed flags to decide between emitting the text and skipping the group.
 */
package unnamed;

/**
 * A button's label (RowScope content). By tag: 3 "Cancel" (the running transfer), 4 "Done",
 * 5 "Close", 6 "Connect", 7 "Add", 8 "Send" (the PIN), 9 "Accept", 10 "Decline", 11 "More apps",
 * 12 "Clear all", 13 "Clear", 14 "Update", 15 "Skip", 16 the download's "Cancel", 17 "Install",
 * 18 "Open Settings", 19 "Change / Add Files", 20 "Select Files to Share", 21 "Save"; tag 0 shows text as
 * given.
 */
public final class ButtonLabel implements Function2, Function3 {
    /**
     * Null for a fixed-text label; the switch reads it only when the tag isn't 0.
     */
    public final AppStrings strings;
    public final String text;
    public final int tag;

    /**
     * The AppStrings field is chosen at render time, not here; tag 4 and any tag without a case
     * fall to the default and show done.
     */
    public ButtonLabel(AppStrings strings, int tag) {
        this.strings = strings;
        this.text = null;
        this.tag = tag;
    }

    /**
     * Fixed text gets tag 0, so the switch never dereferences the null strings.
     */
    public ButtonLabel(String text) {
        this.strings = null;
        this.text = text;
        this.tag = 0;
    }

    /** The same label where a button takes content without a scope. */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }

    /**
     * The scope is never read, which is why the two-argument invoke can pass null.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // The composer decides from the changed flags whether to emit; for example changed 16 (bit
        // 0 clear, bit 4 set) lets it skip, and the else branch then keeps the earlier output
        // through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            AppStrings strings = this.strings;
            String label;
            switch (this.tag) {
                case 0:
                    label = this.text;
                    break;
                case 3:
                    label = strings.cancel;
                    break;
                case 5:
                    label = strings.close;
                    break;
                case 6:
                    label = strings.connect;
                    break;
                case 7:
                    label = strings.add;
                    break;
                case 8:
                    label = strings.sendButton;
                    break;
                case 9:
                    label = strings.accept;
                    break;
                case 10:
                    label = strings.decline;
                    break;
                case 11:
                    label = strings.moreApps;
                    break;
                case 12:
                    label = strings.clearAll;
                    break;
                case 13:
                    label = strings.clear;
                    break;
                case 14:
                    label = strings.update;
                    break;
                case 15:
                    label = strings.skip;
                    break;
                case 16:
                    label = strings.cancelDownload;
                    break;
                case 17:
                    label = strings.install;
                    break;
                case 18:
                    label = strings.openSettings;
                    break;
                case 19:
                    label = strings.changeAddFiles;
                    break;
                case 20:
                    label = strings.selectFilesToShare;
                    break;
                case 21:
                    label = strings.save;
                    break;
                // Tag 4 has no case of its own and lands here, as does any unknown tag.
                default:
                    label = strings.done;
                    break;
            }
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 245758);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
