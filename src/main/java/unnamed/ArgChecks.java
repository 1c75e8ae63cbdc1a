package unnamed;

/** The failure of a require() check (IllegalArgumentException). */
public final class ArgChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
