package unnamed;

/** Stands in for the Compose renderer's animateColorAsState: animations jump to their target, so the State holds the target colour. */
public final class ThemeHelper {
    public static State animateColor(long targetColor, StyleProvider animationSpec, String label, Composer composer, int changed, int defaults) {
        Color color = new Color(targetColor);
        return () -> color;
    }
}
