package unnamed;

/** Where a failing composition operation gets its context (Compose OperationErrorContext). */
public interface Listener {
}
