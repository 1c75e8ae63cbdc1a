package unnamed;

/** Helpers of the Compose Offset value class: two floats packed in a long (x high, y low). */
public final class Offsets {
    public static long pack(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xFFFFFFFFL;
    }

    public static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float second(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** Offset equality (the packed values are equal). */
    public static boolean same(long first, long second) {
        return first == second;
    }
}
