package unnamed;

/** A theme value; AppDefaults.defaultTheme is its initial one. */
public final class ThemeValue {
    public static final ThemeValue initial = new ThemeValue();

    private ThemeValue() {
    }
}
