package unnamed;

/** The result of a check or download shown to the user: the error message, or null when no newer release exists. */
public final class StatusError extends StatusState {
    public final String message;

    public StatusError(String message) {
        this.message = message;
    }
}
