package unnamed;

/** Stands in for the Compose renderer's theme CompositionLocal: the ThemeValues in use (light where none is provided). */
public final class ThemeLocals {
    public static final ProvidableLocal theme = new ProvidableLocal(() -> ThemeValues.of(false));
}
