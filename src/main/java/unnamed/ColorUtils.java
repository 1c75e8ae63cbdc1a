package unnamed;

/** Helpers of the Compose Color value class (a colour packed in a long). */
public final class ColorUtils {
    /** Read by compiled code only to initialise the colour class; its value carries nothing. */
    public static final int SEED = 0;

    /** Colour equality (the packed values are equal). */
    public static boolean equalsLong(long first, long second) {
        return first == second;
    }
}
