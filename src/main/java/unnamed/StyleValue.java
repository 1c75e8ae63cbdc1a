package unnamed;

/** The style a LayoutPainter paints with. */
public interface StyleValue {
}
