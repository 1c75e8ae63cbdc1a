/*
 * Holds the fields of a notification being built and, in build, copies them onto a platform
 * Notification.Builder. Icon, time and flags come from the notification field, so it must be set
 * before build is called.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

/**
 * The fields of a notification being built; build() turns them into a platform Notification.
 */
public final class NotificationBuilder {
    public Context context;
    public String channelId;
    public Notification notification;
    public ArrayList actions;
    public ArrayList invisibleActions;
    public ArrayList personList;
    public ArrayList people;
    public boolean showWhen;
    public boolean allowContextualActions;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public boolean ongoing;
    /**
     * Passed to setProgress; a max of 0 with indeterminate false shows no bar.
     */
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setOngoing(this.ongoing)
                .setOnlyAlertOnce((this.notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAllowSystemGeneratedContextualActions(this.allowContextualActions)
                .setProgress(this.progressMax, this.progress, this.progressIndeterminate);
        Notification built = builder.build();
        // ORing the stored flags onto the built notification keeps every flag set there, on top of
        // those the builder set itself.
        built.flags |= this.notification.flags;
        return built;
    }
}
