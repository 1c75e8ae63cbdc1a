/*
 * A lifecycle observer on the activity that acts only once, on ON_CREATE. It hands the back
 * dispatcher the activity's window-level dispatcher.
 */
package unnamed;

import android.os.Build;

import com.dravenex.hsend.MainActivity;

/** On ON_CREATE, gives the back dispatcher the window's OnBackInvokedDispatcher (API 33+). */
public final class ResultBinder implements LifecycleRegistry.Observer {
    public final OnBackPressedDispatcher dispatcher;
    public final MainActivity activity;

    public ResultBinder(OnBackPressedDispatcher dispatcher, MainActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(Object source, LifecycleRegistry.Event event) {
        // Activity.getOnBackInvokedDispatcher exists only from API 33. On older versions, and for
        // every other event, nothing happens.
        if (event == LifecycleRegistry.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
