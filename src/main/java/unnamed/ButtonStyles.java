package unnamed;

/** Stands in for the Compose renderer's Material ButtonDefaults. */
public final class ButtonStyles {
    public static final Padding contentPadding = new Padding(24f, 8f, 24f, 8f);

    public static ButtonColorSet colorsFor(Colors colors) {
        return new ButtonColorSet(colors.primary, colors.surface, Color.withAlpha(0.12f, colors.onSurface), Color.withAlpha(0.38f, colors.onSurface));
    }
}
