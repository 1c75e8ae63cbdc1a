package unnamed;

/**
 * The receiver of a node's draw (Compose ContentDrawScope): begin() draws the node's content, frame
 * is the draw context. Nothing is drawn in this stand-in.
 */
public abstract class PlaceScope implements DrawScope {
    public final Frame frame;

    protected PlaceScope(long size) {
        this.frame = new Frame(size);
    }

    public abstract void begin();

    /** Records block into layer at size (Compose GraphicsLayer.record). */
    public void schedule(SelectionOwner layer, long size, Function1 block) {
        layer.record(size, block, this);
    }

    /** The draw context (Compose DrawContext). */
    public static final class Frame {
        public final long size;

        public Frame(long size) {
            this.size = size;
        }

        /** The size being drawn, two packed floats. */
        public long getSize() {
            return size;
        }
    }
}
