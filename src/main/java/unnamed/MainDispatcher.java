package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The dispatcher for UI work (Dispatchers.Main): posts to the main Looper. */
public final class MainDispatcher implements CoroutineContext {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    private MainDispatcher() {
    }

    @Override
    public void dispatch(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
