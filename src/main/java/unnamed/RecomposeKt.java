package unnamed;

/**
 * Stands in for the Compose runtime's RecomposeScopeImplKt.updateChangedFlags: in a $changed int
 * (3 bits per parameter from bit 1), a parameter marked "different" becomes "same" for the re-run,
 * "static" stays static, and the other bits (bit 0 = force) are kept.
 */
public final class RecomposeKt {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;

    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | low | (high >> 1) | ((low << 1) & high);
    }
}
