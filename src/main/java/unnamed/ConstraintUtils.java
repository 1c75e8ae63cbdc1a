package unnamed;

/**
 * Layout constraints (Compose Constraints) packed in a long: min width, max width, min height and
 * max height, 16 bits each, where 0xFFFF is unbounded.
 */
public final class ConstraintUtils {
    private static final int INFINITY = 0xFFFF;

    /** Bits of defaults: 1 min width (0), 2 max width (unbounded), 4 min height (0), 8 max height (unbounded). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        long minW = (defaults & 1) != 0 ? 0 : Math.min(minWidth, INFINITY);
        long maxW = (defaults & 2) != 0 ? INFINITY : Math.min(maxWidth, INFINITY);
        long minH = (defaults & 4) != 0 ? 0 : Math.min(minHeight, INFINITY);
        long maxH = (defaults & 8) != 0 ? INFINITY : Math.min(maxHeight, INFINITY);
        return minW | maxW << 16 | minH << 32 | maxH << 48;
    }

    /** The packed size (width high, height low) clamped to the constraints. */
    public static long constrain(long constraints, long size) {
        int width = clamp((int) (size >> 32), (int) (constraints & INFINITY), (int) (constraints >> 16 & INFINITY));
        int height = clamp((int) size, (int) (constraints >> 32 & INFINITY), (int) (constraints >> 48 & INFINITY));
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, max == INFINITY ? value : Math.min(value, max));
    }
}
