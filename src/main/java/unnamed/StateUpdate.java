package unnamed;

/**
 * A settings change that sets one text setting, chosen by kind: 5 multicast group, 6 device name,
 * 7 receive PIN.
 */
public final class StateUpdate implements SettingsUpdate {
    public final String value;
    public final int kind;

    public StateUpdate(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object settings) {
        Settings s = (Settings) settings;
        String text = this.value;
        switch (this.kind) {
            case 5:
                return Settings.copy(s, null, 0, text, false, null, null, null, null, false, null, null, false, false, null, 0x3FFB);
            case 6:
                return Settings.copy(s, text, 0, null, false, null, null, null, null, false, null, null, false, false, null, 0x3FFE);
            default:
                return Settings.copy(s, null, 0, null, false, null, text, null, null, false, null, null, false, false, null, 0x3FDF);
        }
    }
}
