/*
 * Produces a copy of the settings with a new port; every other field is kept as it was.
 */
package unnamed;

/**
 * A settings change that sets the port (kind 5).
 */
public final class IntUpdate implements SettingsUpdate {
    public final int value;
    public final int kind;

    public IntUpdate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object settings) {
        // 0x3FFD sets every bit of the 14 fields except bit 1, the second field (the port), so
        // only the port takes `value`.
        return Settings.copy((Settings) settings, null, this.value, null, false, null, null, null, null, false, null, null, false, false, null, 0x3FFD);
    }
}
