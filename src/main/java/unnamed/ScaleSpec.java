package unnamed;

/** A scale of entering or exiting content (Compose Scale): the scale and its origin (packed TransformOrigin). */
public final class ScaleSpec {
    public final float scale;
    public final long origin;

    public ScaleSpec(float scale, long origin) {
        this.scale = scale;
        this.origin = origin;
    }
}
