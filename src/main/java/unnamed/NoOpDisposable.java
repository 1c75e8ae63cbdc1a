package unnamed;

/**
 * dispose() does nothing, for places where a DisposableHandle needs no cleanup.
 */
public final class NoOpDisposable implements DisposableHandle {
	@Override
	public final void dispose() {
	}
}
