/*
 * Holds two fixed theme instances, light and dark, built once when the class loads. Both share one
 * typography and differ only in colours. of() hands out these same instances on every call.
 */
package unnamed;

/** Stands in for the Compose renderer's MaterialTheme values: the app's colours and typography, provided by ThemeLocals.theme. */
public final class ThemeValues {
    public final Colors colors;
    public final Typography typography;

    public ThemeValues(Colors colors, Typography typography) {
        this.colors = colors;
        this.typography = typography;
    }

    /**
     * The three styles are 22 semibold, 15 normal and 13 normal. One instance serves both themes,
     * so changing it changes both.
     */
    private static final Typography TYPOGRAPHY = new Typography(new TextStyleSpec(22f, FontWeights.semiBold),
            new TextStyleSpec(15f, FontWeights.normal), new TextStyleSpec(13f, FontWeights.normal));
    /**
     * The nine colours are passed positionally to Colors, so the light and dark lists must keep
     * the same order for each role to line up.
     */
    private static final ThemeValues LIGHT = new ThemeValues(new Colors(Color.fromArgb(0xFF18B254L), Color.fromArgb(0xFFCDF3DAL),
            Color.fromArgb(0xFF00391AL), Color.fromArgb(0xFFFFFFFFL), Color.fromArgb(0xFF191C1AL), Color.fromArgb(0xFF5E6A61L),
            Color.fromArgb(0xFFC0C9C1L), Color.fromArgb(0xFFBA1A1AL), Color.fromArgb(0xFFCDF3DAL)), TYPOGRAPHY);
    private static final ThemeValues DARK = new ThemeValues(new Colors(Color.fromArgb(0xFF4CD787L), Color.fromArgb(0xFF0F5230L),
            Color.fromArgb(0xFFB7F2CEL), Color.fromArgb(0xFF141614L), Color.fromArgb(0xFFE1E3DFL), Color.fromArgb(0xFFA8B3AAL),
            Color.fromArgb(0xFF414942L), Color.fromArgb(0xFFFFB4ABL), Color.fromArgb(0xFF1D3A29L)), TYPOGRAPHY);

    /** The app's dark or light theme. */
    public static ThemeValues of(boolean dark) {
        return dark ? DARK : LIGHT;
    }
}
