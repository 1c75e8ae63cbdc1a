package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The view-model base (androidx ViewModel). Its coroutine scope is kept among its closeables
 * (CoroutineLaunchers.appScope stores it there), and clear() closes them, cancelling the scope,
 * before onCleared runs.
 */
public abstract class ScopedViewModel {
    public final LinkedHashMap<String, AutoCloseable> closeables = new LinkedHashMap<>();
    public volatile boolean cleared;

    protected void onCleared() {
    }

    /** The closeable stored under key, or null. */
    public final Object getCloseable(String key) {
        synchronized (closeables) {
            return closeables.get(key);
        }
    }

    /** Stores closeable under key; after clear() it is closed at once instead. */
    public final void addCloseable(String key, AutoCloseable closeable) {
        if (!cleared) {
            synchronized (closeables) {
                if (!cleared) {
                    closeables.put(key, closeable);
                    return;
                }
            }
        }
        close(closeable);
    }

    /** Called once by the view-model store when its owner is finished for good. */
    public final void clear() {
        ArrayList<AutoCloseable> toClose;
        synchronized (closeables) {
            cleared = true;
            toClose = new ArrayList<>(closeables.values());
            closeables.clear();
        }
        for (AutoCloseable closeable : toClose) {
            close(closeable);
        }
        onCleared();
    }

    private static void close(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
