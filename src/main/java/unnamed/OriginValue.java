package unnamed;

/** A transform origin (Compose TransformOrigin): pivot fractions packed as two floats. */
public final class OriginValue {
    public final long packedValue;

    public OriginValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
