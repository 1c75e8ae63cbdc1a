package unnamed;

/** Stands in for the Compose renderer's Material OutlinedTextField: a "TextField" node holding its value and onValueChange, its label inside. */
public final class TextFields {
    /** Bit 3 of defaults: enabled defaulted (true). Label is a `() -> Unit` lambda or null. */
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, Object textStyle, Function2 label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, Object keyboardOptions, boolean singleLine, int maxLines, int minLines, RoundedShape shape, Object colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        Widgets.open(composer, 1991, "TextField", modifier);
        ComposeUpdater.set(ComposeSlots.setText, composer, value);
        ComposeUpdater.set(ComposeSlots.setValue, composer, value);
        ComposeUpdater.set(ComposeSlots.setOnValueChange, composer, onValueChange);
        ComposeUpdater.set(ComposeSlots.setEnabled, composer, enabled || (defaults & 8) != 0);
        if (label != null) {
            label.invoke(composer, 0);
        }
        Widgets.close(composer);
    }
}
