package unnamed;

/** Where a coroutine runs: a dispatcher that runs tasks on its threads. */
public interface CoroutineContext {
    void dispatch(Runnable task);
}
