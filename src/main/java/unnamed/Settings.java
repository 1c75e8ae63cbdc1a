/*
 * Keeps the user's settings as one immutable value, so a change is made through copy, which builds
 * a new instance from an old one plus the replaced fields.
 */
package unnamed;

/**
 * The user's settings, persisted by TransferViewModel.applySettings under one preference key per
 * field.
 */
public final class Settings {
    public final String alias;
    public final int port;
    public final String multicastGroup;
    public final boolean useHttps;
    public final QuickSaveMode quickSave;
    public final String receivePin;
    /** A Storage Access Framework tree URI for received files, or null for Download/HSend. */
    public final String saveDirUri;
    public final String saveDirLabel;
    public final boolean verifyChecksums;
    public final ThemeMode theme;
    public final Language language;
    public final boolean useLiquidGlass;
    public final boolean animations;
    public final SendMode sendMode;

    /**
     * Stores every argument as given, with no value checked or defaulted here.
     */
    public Settings(String alias, int port, String multicastGroup, boolean useHttps, QuickSaveMode quickSave, String receivePin,
            String saveDirUri, String saveDirLabel, boolean verifyChecksums, ThemeMode theme, Language language, boolean useLiquidGlass,
            boolean animations, SendMode sendMode) {
        this.alias = alias;
        this.port = port;
        this.multicastGroup = multicastGroup;
        this.useHttps = useHttps;
        this.quickSave = quickSave;
        this.receivePin = receivePin;
        this.saveDirUri = saveDirUri;
        this.saveDirLabel = saveDirLabel;
        this.verifyChecksums = verifyChecksums;
        this.theme = theme;
        this.language = language;
        this.useLiquidGlass = useLiquidGlass;
        this.animations = animations;
        this.sendMode = sendMode;
    }

    /**
     * Only alias and port have getters, and the other fields are read directly.
     */
    public final String getAlias() {
        return this.alias;
    }

    public final int getPort() {
        return this.port;
    }

    /**
     * Data-class copy: bit i of keep set keeps field i (constructor order), a clear bit takes the
     * argument. 0x3FFF keeps everything.
     */
    public static Settings copy(Settings s, String alias, int port, String multicastGroup, boolean useHttps, QuickSaveMode quickSave,
            String receivePin, String saveDirUri, String saveDirLabel, boolean verifyChecksums, ThemeMode theme, Language language,
            boolean useLiquidGlass, boolean animations, SendMode sendMode, int keep) {
        // Each field tests its own bit, from 1 for alias up to 8192 for sendMode, so bits above 13
        // have no effect and a keep of 0 takes every argument. For example, keep 0x3FBF clears
        // only bit 64, so the result equals s with saveDirUri replaced by the argument.
        return new Settings((keep & 1) != 0 ? s.alias : alias, (keep & 2) != 0 ? s.port : port,
                (keep & 4) != 0 ? s.multicastGroup : multicastGroup, (keep & 8) != 0 ? s.useHttps : useHttps,
                (keep & 16) != 0 ? s.quickSave : quickSave, (keep & 32) != 0 ? s.receivePin : receivePin,
                (keep & 64) != 0 ? s.saveDirUri : saveDirUri, (keep & 128) != 0 ? s.saveDirLabel : saveDirLabel,
                (keep & 256) != 0 ? s.verifyChecksums : verifyChecksums, (keep & 512) != 0 ? s.theme : theme,
                (keep & 1024) != 0 ? s.language : language, (keep & 2048) != 0 ? s.useLiquidGlass : useLiquidGlass,
                (keep & 4096) != 0 ? s.animations : animations, (keep & 8192) != 0 ? s.sendMode : sendMode);
    }
}
