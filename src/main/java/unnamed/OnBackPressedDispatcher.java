package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

/**
 * The activity's back dispatcher (androidx OnBackPressedDispatcher): a back press goes to the
 * callback added last, or to the fallback (the platform's back) when there is none. From API 33
 * the callbacks are also registered with the window's OnBackInvokedDispatcher while any exist.
 */
public final class OnBackPressedDispatcher {
    public final Runnable fallbackOnBackPressed;
    public final ArrayList<Function0> callbacks = new ArrayList<>();
    public OnBackInvokedDispatcher invokedDispatcher;
    public OnBackInvokedCallback invokedCallback;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Adds a back callback; it takes the presses until it is removed. */
    public final void addCallback(Function0 callback) {
        callbacks.add(callback);
        updateInvokedCallback();
    }

    public final void removeCallback(Function0 callback) {
        callbacks.remove(callback);
        updateInvokedCallback();
    }

    public final void onBackPressed() {
        if (callbacks.isEmpty()) {
            fallbackOnBackPressed.run();
        } else {
            callbacks.get(callbacks.size() - 1).invoke();
        }
    }

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        invokedDispatcher = dispatcher;
        updateInvokedCallback();
    }

    private void updateInvokedCallback() {
        OnBackInvokedDispatcher dispatcher = invokedDispatcher;
        if (dispatcher == null) {
            return;
        }
        if (!callbacks.isEmpty() && invokedCallback == null) {
            invokedCallback = this::onBackPressed;
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
        } else if (callbacks.isEmpty() && invokedCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(invokedCallback);
            invokedCallback = null;
        }
    }
}
