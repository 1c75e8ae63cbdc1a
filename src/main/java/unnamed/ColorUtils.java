package unnamed;

/** Helpers of the Compose Color value class (a colour packed in a long). */
public final class ColorUtils {
    /** Colour equality (the packed values are equal). */
    public static boolean equalsLong(long first, long second) {
        return first == second;
    }
}
