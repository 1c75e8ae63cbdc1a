package unnamed;

/**
 * a() does nothing, for places where a dm1 needs no cleanup.
 */
public final class NoOpDisposable implements dm1 {
	@Override
	public final void a() {
	}
}
