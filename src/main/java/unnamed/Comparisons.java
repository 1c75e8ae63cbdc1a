package unnamed;

/** Comparison helpers of compiled code (kotlin.comparisons). */
public class Comparisons {
    protected Comparisons() {
    }

    /** Compares two values, null before any other. */
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
