package unnamed;

import com.dravenex.hsend.MainActivity;

/** The back dispatcher's fallback (kind 4): the platform's back press of the activity. */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.superOnBackPressed();
    }
}
