package unnamed;

/** A measured child (Compose Placeable): its size, and where its layout placed it. */
public class PlacedChild {
    public final int width;
    public final int height;
    public int x;
    public int y;
    /** The graphics-layer block of the last placement, or null. */
    public Function1 layerBlock;

    public PlacedChild(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Places the child at (x, y); a layer block sets its alpha, scale and origin and runs at once. */
    public void place(int x, int y, Function1 layerBlock) {
        this.x = x;
        this.y = y;
        this.layerBlock = layerBlock;
        if (layerBlock != null) {
            layerBlock.invoke(this);
        }
    }
}
