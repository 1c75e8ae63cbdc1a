/*
 * Places children a fixed dp gap apart: arrange converts the gap to pixels, packs the children
 * from zero, then shifts them all by an offset that the alignment picks from the leftover space.
 */
package unnamed;

/** Stands in for the Compose renderer's Arrangement.spacedBy(space): children `space` dp apart, placed by `alignment`. */
public final class SpacedArrangement implements HorizontalArrangement {
    public final float space;
    public final Function2 alignment;

    public SpacedArrangement(float space, Function2 alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float getSpacing() {
        return space;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Example: 8 dp at density 2.5 gives a 20 px gap.
        int gap = Math.round(space * density.getDensity());
        int used = Layouts.place(sizes, outPositions, 0, gap);
        // The leftover is clamped at zero, so the alignment never receives a negative size.
        int offset = (Integer) alignment.invoke(Math.max(0, totalSize - used), layoutDirection);
        Layouts.finish(totalSize, sizes, outPositions, offset, layoutDirection == LayoutDirection.Rtl);
    }

    @Override
    public String toString() {
        return "spacedBy(" + space + ")";
    }
}
