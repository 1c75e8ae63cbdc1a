package unnamed;

/** A scope of its own (CoroutineScope(SupervisorJob() + dispatcher)); cancel or close stops every job in it. */
public final class AppCoroutineScope implements CoroutineScope, AutoCloseable {
    private final Cancellable job;

    public AppCoroutineScope(CoroutineContext dispatcher) {
        this.job = new Cancellable(dispatcher, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return job.dispatcher;
    }

    @Override
    public Cancellable getScopeJob() {
        return job;
    }

    public void cancel() {
        job.cancel(null);
    }

    @Override
    public void close() {
        cancel();
    }
}
