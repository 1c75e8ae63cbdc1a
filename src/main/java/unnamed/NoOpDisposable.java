package unnamed;

/**
 * a() does nothing, for places where a dm1 needs no cleanup.
 */
public final class NoOpDisposable implements DisposableHandle {
	@Override
	public final void dispose() {
	}
}
