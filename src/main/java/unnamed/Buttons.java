package unnamed;

/** Stands in for the Compose renderer's Material Button (filled and outlined). */
public final class Buttons {
    /** Bit 2 of defaults: enabled defaulted (true). Content is a RowScope lambda. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, RoundedShape shape, ButtonColorSet colors, Stroke border, Padding contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        Widgets.button(composer, 1911, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }
}
