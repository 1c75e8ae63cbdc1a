package unnamed;

/** Another name under which part of the code builds a ResultFailure (no state of its own). */
public final class ErrorResult extends ResultFailure {
    public ErrorResult(Throwable exception) {
        super(exception);
    }
}
