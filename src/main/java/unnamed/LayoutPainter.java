/*
 * A settings-update callback that paints a stored tree node into the draw scope it receives, using
 * the stored density, width, height and style.
 */
package unnamed;

public final class LayoutPainter implements SettingsUpdate {
    public final TreeNode node;
    public final Density density;
    public final LayoutDirectionProvider layoutDirectionProvider;
    public final int width;
    public final int height;
    public final StyleSpec style;

    public LayoutPainter(TreeNode layoutNode, Density density, LayoutDirectionProvider layoutDirectionProvider, int width, int height, StyleSpec styleSpec) {
        this.node = layoutNode;
        this.density = density;
        this.layoutDirectionProvider = layoutDirectionProvider;
        this.width = width;
        this.height = height;
        this.style = styleSpec;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument must be a DrawScope; any other type fails this cast.
        DrawScope drawScope = (DrawScope) argument;
        // The layout direction and the style value are read on each call rather than at
        // construction, so each paint uses their values at that moment.
        LayoutDirection layoutDirection = layoutDirectionProvider.getLayoutDirection();
        StyleValue styleValue = style.value;
        LayoutPainterUtils.paint(drawScope, this.node, this.density, layoutDirection, this.width, this.height, styleValue);
        return Unit.INSTANCE;
    }
}
