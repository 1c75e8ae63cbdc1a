package unnamed;

/**
 * A settings change without an argument (kind 12): switches the send mode between SINGLE (clear
 * the selection after a send) and BATCH (keep it).
 */
public final class IndexedUpdate implements SettingsUpdate {
    public final int kind;

    public IndexedUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object settings) {
        Settings current = (Settings) settings;
        SendMode next = current.sendMode == SendMode.SINGLE ? SendMode.BATCH : SendMode.SINGLE;
        return Settings.copy(current, null, 0, null, false, null, null, null, null, false, null, null, false, false, next, 0x1FFF);
    }
}
