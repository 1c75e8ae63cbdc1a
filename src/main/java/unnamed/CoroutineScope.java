package unnamed;

/** Where coroutines are launched: the default dispatcher and the job that parents them. */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();

    Cancellable getScopeJob();
}
