package unnamed;

/** An integer offset (Compose IntOffset): x in the high 32 bits, y in the low 32 bits. */
public final class OffsetValue {
    public final long packedValue;

    public OffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
