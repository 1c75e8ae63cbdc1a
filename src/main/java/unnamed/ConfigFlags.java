package unnamed;

/**
 * Stands in for the Compose renderer: the app's look flags, Boolean CompositionLocals. isMaterial:
 * Material styling (not the "liquid glass" look); isDark: the dark theme is in use.
 */
public final class ConfigFlags {
    public static final ProvidableLocal isMaterial = new ProvidableLocal(() -> Boolean.TRUE);
    public static final ProvidableLocal isDark = new ProvidableLocal(() -> Boolean.FALSE);
}
