/*
 * Draws the PIN prompt's body: the requesting device's alias, an error line only when
 * state.wrongPin is set, and an outlined field whose text is pin's current value. Edits go to a
 * ValueChangeActions built on pin, which the composer remembers between compositions.
 */
package unnamed;

/**
 * The body of the PIN prompt: the device asking for it, "Incorrect PIN. Try again." after a
 * rejected PIN, and the PIN field (bound to pin).
 */
public final class PickerItems implements Function2 {
    public final PinPrompt state;
    public final AppStrings strings;
    public final MutableValue pin;
    public final int tag;

    public PickerItems(PinPrompt state, AppStrings strings, MutableValue pin, int tag) {
        this.state = state;
        this.strings = strings;
        this.pin = pin;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            PinPrompt state = this.state;
            AppStrings strings = this.strings;
            Texts.text(state.device.alias, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).body, composer, 0, 0,
                    131070);
            // Both branches open a replace group under separate keys, so the composer tells the
            // shown and the hidden error line apart.
            if (state.wrongPin) {
                composer.startReplaceGroup(-1664187458);
                Texts.text(strings.pinIncorrect, null, ThemeAccess.colors(composer).error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ThemeAccess.typography(composer).body, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1664187457);
                composer.end(false);
            }
            MutableValue pin = this.pin;
            boolean pinChanged = composer.changed(pin);
            Object onValueChange = composer.rememberedValue();
            // The handler is rebuilt only when pin is a different object or nothing is remembered
            // yet; otherwise the same handler is passed on every composition.
            if (pinChanged || onValueChange == Remembered.EMPTY) {
                onValueChange = new ValueChangeActions(pin, 7);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.outlinedTextField((String) pin.getValue(), (SettingsUpdate) onValueChange, Sizes.fillMaxWidth, false, null,
                    ComposableLambdas.remember(-1664187456, new LabelContent(strings, 17), composer), null, null, null, null, null, true, 1, 1,
                    ShareScreens.fieldShape, null, composer, 384, 0, 0, 6160312);
        } else {
            // When the composer declines to run this body, the group is skipped and the earlier
            // field and texts stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
