package unnamed;

/** The paint routine of LayoutPainter. */
public final class LayoutPainterUtils {
    /**
     * Paints node at width x height with style. Stands in for the Compose renderer, which is not
     * rebuilt: nothing is drawn.
     */
    public static void paint(DrawScope scope, TreeNode node, Density density, LayoutDirection layoutDirection, int width, int height, StyleValue style) {
    }
}
