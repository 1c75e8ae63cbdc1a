package unnamed;

/** The handle of a registration that did not happen or cannot be undone: one shared NoOpDisposable. */
public final class NoOpHandle {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();
}
