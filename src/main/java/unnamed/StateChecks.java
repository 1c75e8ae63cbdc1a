package unnamed;

/** The failure of a check() (IllegalStateException). */
public final class StateChecks {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
