package unnamed;

/** The failure of a require() check (IllegalArgumentException). */
public class ArgChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
