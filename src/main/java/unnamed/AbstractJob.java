package unnamed;

/** Base of a coroutine-context element that keeps its key (AbstractCoroutineContextElement). */
public abstract class AbstractJob {
    public final ContextKey key;

    protected AbstractJob(ContextKey key) {
        this.key = key;
    }
}
