package unnamed;

/** An integer size (Compose IntSize): width in the high 32 bits, height in the low 32 bits. */
public final class IntSizeValue {
    public final long packedValue;

    public IntSizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
