package unnamed;

/** The handle of a registration that did not happen or cannot be undone. */
public final class NoOpHandle implements DisposableHandle {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    private NoOpHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
