/*
 * Builds a new Settings from the current one with one boolean replaced. It calls Settings.copy
 * with a keep mask that clears only the bit of the argument holding the flag.
 */
package unnamed;

/**
 * A settings change that sets one switch, chosen by kind: 0 Liquid Glass, 1 HTTPS, 2 checksum
 * verification, 3 animations.
 */
public final class FlagUpdate implements SettingsUpdate {
    public final int kind;
    public final boolean value;

    public FlagUpdate(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object settings) {
        Settings current = (Settings) settings;
        boolean flag = this.value;
        switch (this.kind) {
            case 0:
                // 0x37FF clears only bit 11, and flag sits at argument 11, counting from zero
                // after current. Every other placeholder falls on a set bit.
                return Settings.copy(current, null, 0, null, false, null, null, null, null, false, null, null, flag, false, null, 0x37FF);
            case 1:
                return Settings.copy(current, null, 0, null, flag, null, null, null, null, false, null, null, false, false, null, 0x3FF7);
            case 2:
                return Settings.copy(current, null, 0, null, false, null, null, null, null, flag, null, null, false, false, null, 0x3EFF);
            // Kind 3, and any kind other than 0, 1 or 2, lands here and places flag at argument
            // 12, the one bit 0x2FFF clears.
            default:
                return Settings.copy(current, null, 0, null, false, null, null, null, null, false, null, null, false, flag, null, 0x2FFF);
        }
    }
}
