package unnamed;

/**
 * The body of the PIN prompt: the device asking for it, "Incorrect PIN. Try again." after a
 * rejected PIN, and the PIN field bound to search.
 */
public final class PickerItems implements Function2 {
    public final PinPrompt state;
    public final AppStrings strings;
    public final MutableValue search;
    public final int tag;

    public PickerItems(PinPrompt state, AppStrings strings, MutableValue search, int tag) {
        this.state = state;
        this.strings = strings;
        this.search = search;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        int changed = (Integer) v2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            PinPrompt state = this.state;
            AppStrings strings = this.strings;
            Texts.text(state.device.alias, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).body, composer, 0, 0,
                    131070);
            if (state.wrongPin) {
                composer.startReplaceGroup(-1664187458);
                Texts.text(strings.pinIncorrect, null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ThemeAccess.typography(composer).body, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1664187457);
                composer.end(false);
            }
            MutableValue search = this.search;
            boolean searchChanged = composer.changed(search);
            Object onValueChange = composer.rememberedValue();
            if (searchChanged || onValueChange == Remembered.EMPTY) {
                onValueChange = new ValueChangeActions(search, 7);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.outlinedTextField((String) search.getValue(), (SettingsUpdate) onValueChange, Sizes.fillMaxWidth, false, null,
                    ComposableLambdas.remember(-1664187456, new LabelContent(strings, 17), composer), null, null, null, null, null, true, 1, 1,
                    ShareScreens.fieldShape, null, composer, 384, 0, 0, 6160312);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
