/*
 * Sets the pending-intent background activity start mode on a given ActivityOptions, with one
 * static helper per raw mode value.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static void setBackgroundStartModeFallback(ActivityOptions compat) {
        compat.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void setBackgroundStartModeAllowed(ActivityOptions compat) {
        compat.setPendingIntentBackgroundActivityStartMode(1);
    }
}
