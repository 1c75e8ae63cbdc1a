package unnamed;

/** A two-dimensional animation vector (Compose AnimationVector2D). */
public final class OffsetPair {
    public final float first;
    public final float second;

    public OffsetPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
