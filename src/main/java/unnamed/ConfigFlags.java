package unnamed;

/**
 * Stands in for the Compose renderer: the app's look flags, Boolean CompositionLocals. isEnabled:
 * Material styling (not the "liquid glass" look); isHighlighted: the dark theme is in use.
 */
public final class ConfigFlags {
    public static final ProvidableLocal isEnabled = new ProvidableLocal(() -> Boolean.TRUE);
    public static final ProvidableLocal isHighlighted = new ProvidableLocal(() -> Boolean.FALSE);
}
