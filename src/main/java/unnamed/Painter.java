package unnamed;

/**
 * Stands in for the Compose renderer's Painter: what an image node draws (a Drawable, Bitmap or a
 * resource id). The stand-in renderer keeps it as the node's value and draws nothing.
 */
public class Painter {
    public final Object image;

    public Painter(Object image) {
        this.image = image;
    }
}
