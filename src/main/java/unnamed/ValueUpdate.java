/*
 * Turns one settings edit into a new Settings value: invoke casts its argument to Settings and
 * returns a Settings.copy in which only the chosen field is replaced by value.
 */
package unnamed;

/**
 * A settings change that sets one enum setting, chosen by kind: 24 theme, 25 Quick Save, 27
 * language.
 */
public final class ValueUpdate implements SettingsUpdate {
    public final int kind;
    public final Object value;

    public ValueUpdate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object settings) {
        Settings s = (Settings) settings;
        // Any kind other than 24 or 25 falls to the language case. Value must match the kind's
        // type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 24:
                return Settings.copy(s, null, 0, null, false, null, null, null, null, false, (ThemeMode) this.value, null, false, false, null, 0x3DFF);
            case 25:
                return Settings.copy(s, null, 0, null, false, (QuickSaveMode) this.value, null, null, null, false, null, null, false, false, null, 0x3FEF);
            default:
                return Settings.copy(s, null, 0, null, false, null, null, null, null, false, null, (Language) this.value, false, false, null, 0x3BFF);
        }
    }
}
