/*
 * Clamps an int into an inclusive range and rejects an empty one.
 */
package unnamed;

/** Range helpers of the compiled code (kotlin.ranges.RangesKt). */
public final class MathUtils {
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // For example, value 15 in 0..10 gives 10.
        return Math.max(min, Math.min(max, value));
    }
}
