package unnamed;

/** Stands in for the Compose renderer's Material IconButton and BorderStroke(width, color). */
public final class ButtonParts {
    /** Bit 2 of defaults: enabled defaulted (true). Content is a `() -> Unit` lambda. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        Widgets.button(composer, 1931, onClick, modifier, enabled || (defaults & 4) != 0, (scope, contentComposer, flags) -> content.invoke(contentComposer, flags));
    }

    public static Stroke border(float widthDp, long color) {
        return new Stroke(widthDp, color);
    }
}
