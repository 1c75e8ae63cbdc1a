/*
 * Runs blocking tasks handed to dispatch on one shared pool that starts threads as needed and
 * reuses idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The dispatcher for blocking work (Dispatchers.IO): a pool of daemon threads. */
public final class IoDispatcher implements CoroutineContext {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io-dispatcher");
        // Daemon threads do not keep the JVM alive once other threads have finished.
        thread.setDaemon(true);
        return thread;
    });

    private IoDispatcher() {
    }

    @Override
    public void dispatch(Runnable task) {
        pool.execute(task);
    }

    @Override
    public String toString() {
        // Fixed text that names the dispatcher in logs and debugging.
        return "Dispatchers.IO";
    }
}
