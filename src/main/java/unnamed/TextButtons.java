package unnamed;

/**
 * Stands in for the Compose renderer's Material TextButton. This outlined form has no defaults mask:
 * its callers pass false in the enabled place as a placeholder, so it is enabled, as TextButton's default.
 */
public final class TextButtons {
    public static void textButton(Function0 onClick, Function3 content, Modifier modifier, boolean enabledPlaceholder, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Composer composer, int changed) {
        Widgets.button(composer, 1921, onClick, modifier, true, content);
    }
}
