package unnamed;

import com.dravenex.hsend.MainActivity;

/** Posted to the main thread (kind 1): hooks the back dispatcher to the activity's lifecycle. */
public final class LaunchTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final OnBackPressedDispatcher dispatcher;

    public LaunchTask(int kind, MainActivity activity, OnBackPressedDispatcher dispatcher) {
        this.kind = kind;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        activity.lifecycleRegistry.addObserver(new ResultBinder(dispatcher, activity));
    }
}
