package unnamed;

/** Equality helper of the compiled code (kotlin Intrinsics.areEqual). */
public final class Intrinsics {
    /** Null-safe equals. */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
