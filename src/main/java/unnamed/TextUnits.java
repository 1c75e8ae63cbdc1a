package unnamed;

/** Helpers of the Compose TextUnit value class: a float value (low 32 bits) and its type (bits 32-39). */
public final class TextUnits {
    public static final TextUnitType[] units = {new TextUnitType(0L), new TextUnitType(0x100000000L), new TextUnitType(0x200000000L)};
    /** The unspecified unit (type 0, value NaN). */
    public static final long unspecified = Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL;

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
