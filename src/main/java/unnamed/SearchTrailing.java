/*
 * Draws an outlined text field that shows the query holder's text and writes edits back to it,
 * with tag choosing between a one-line field and a six-line field.
 */
package unnamed;

/**
 * The body of the input dialogs: the text field bound to query, labelled by tag (0 the address
 * hint, one line; 1 the share-text hint, several lines).
 */
public final class SearchTrailing implements Function2 {
    public final MutableValue query;
    public final AppStrings strings;
    public final int tag;

    public SearchTrailing(MutableValue query, AppStrings strings, int tag) {
        this.query = query;
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // When shouldExecute declines, skipToGroupEnd keeps the group's previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableValue query = this.query;
            // Any tag other than 0 takes the multi-line path.
            boolean singleLine = this.tag == 0;
            boolean queryChanged = composer.changed(query);
            Object onValueChange = composer.rememberedValue();
            // The change callback is rebuilt only when the query holder differs or nothing is
            // remembered yet, so recompositions reuse one instance.
            if (queryChanged || onValueChange == Remembered.EMPTY) {
                onValueChange = new ValueChangeActions(query, 7);
                composer.updateRememberedValue(onValueChange);
            }
            // singleLine also sets the line limit: 1 for the address field and 6 otherwise.
            TextFields.outlinedTextField((String) query.getValue(), (SettingsUpdate) onValueChange, Sizes.fillMaxWidth, false, null,
                    ComposableLambdas.remember(-1306466237, new LabelContent(this.strings, singleLine ? 14 : 15), composer), null, null, null, null, null,
                    singleLine, singleLine ? 1 : 6, 1, ShareScreens.fieldShape, null, composer, 384, 0, 0, 6160312);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
