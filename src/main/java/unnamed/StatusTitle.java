/*
 * Renders one of the update dialog parts that need only the strings, as a composable lambda. Tag 0
 * builds a text button, and any other tag shows a single text. Skipping follows the same
 * changed-flag test as the other dialog lambdas.
 */
package unnamed;

/**
 * Update dialog parts needing only the strings: tag 0 the "Close" button of a check result, 13 the
 * text of a finished download, 14 the text asking for the install permission.
 */
public final class StatusTitle implements Function2 {
    public final AppStrings strings;
    public final int tag;

    public StatusTitle(AppStrings strings, int tag) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppStrings strings = this.strings;
            if (this.tag == 0) {
                composer.startReplaceGroup(-1472601190);
                Object close = composer.rememberedValue();
                // The handler is created only when the slot is EMPTY, so every recomposition
                // reuses the same StatusPlaceholder(3) instance as the click handler.
                if (close == Remembered.EMPTY) {
                    close = new StatusPlaceholder(3);
                    composer.updateRememberedValue(close);
                }
                TextButtons.textButton((ClickHandler) close, ComposableLambdas.remember(-1472601191, new ButtonLabel(strings, 5), composer), null,
                        false, null, null, null, null, null, null, composer, 805306368);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1472601192);
                // Any tag other than 0 and 13 gets the install permission text, not only 14.
                String text = this.tag == 13 ? strings.downloadCompleteText : strings.installPermissionText;
                Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).body, composer, 0, 0, 131070);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
