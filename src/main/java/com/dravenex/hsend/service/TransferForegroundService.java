/*
 * Foreground service that keeps an ongoing, low-importance notification up while transfers run.
 * onCreate makes sure the notification channel exists. Each start command either stops the
 * service, when it carries the stop action, or rebuilds the notification from the title, text and
 * progress extras and enters the foreground with it. Tapping the notification returns to
 * MainActivity. The service cannot be bound, and every start command returns START_NOT_STICKY.
 */
package com.dravenex.hsend.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dravenex.hsend.MainActivity;
import com.dravenex.hsend.R;

import java.util.ArrayList;

import unnamed.ForegroundServiceApi29;
import unnamed.NotificationBuilder;
import unnamed.Intrinsics;

public final class TransferForegroundService extends Service {
    public static final int $stable;
    /** The id the transfer notification is posted under. */
    public static final int NOTIFICATION_ID = 1001;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The lookup may yield null; channel creation is then skipped entirely.
        Object service = this.getSystemService(NotificationManager.class);
        NotificationManager manager;
        if (service != null) {
            manager = (NotificationManager) service;
        } else {
            manager = null;
        }

        if (manager != null) {
            NotificationChannel existing = manager.getNotificationChannel("hsend_transfer_channel");
            // The channel is created only if it is missing.
            if (existing == null) {
                // IMPORTANCE_LOW shows the notification without sound.
                NotificationChannel channel = new NotificationChannel("hsend_transfer_channel", "HSend Transfers",
                        NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as one with no action and no extras. It falls through to the
        // defaults: the app name as title, the standard text and indeterminate progress.
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        // The comparison handles null, so a null action never matches the stop action.
        boolean stopRequested = Intrinsics.equal(action, "com.dravenex.hsend.STOP_TRANSFER_SERVICE");
        if (stopRequested) {
            // STOP_FOREGROUND_REMOVE also removes the notification. START_NOT_STICKY means the
            // system does not restart the service after the process is killed.
            this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        String title;
        if (intent != null) {
            String titleFromIntent = intent.getStringExtra("title");
            if (titleFromIntent != null) {
                title = titleFromIntent;
            } else {
                title = this.getString(R.string.app_name);
            }
        } else {
            title = this.getString(R.string.app_name);
        }

        String text;
        if (intent != null) {
            String textFromIntent = intent.getStringExtra("text");
            if (textFromIntent != null) {
                text = textFromIntent;
            } else {
                text = "Transferring files\u2026";
            }
        } else {
            text = "Transferring files\u2026";
        }

        int progress;
        if (intent != null) {
            // -1 when the extra is absent; that value is outside 0–100, so it selects the
            // indeterminate bar below.
            progress = intent.getIntExtra("progress", -1);
        } else {
            progress = -1;
        }

        Intent launchIntent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP a running MainActivity
        // receives the intent through onNewIntent.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

        // The builder's fields are filled in directly: empty action, person and people lists,
        // showWhen on, timestamp now, the transfer channel id and the small icon.
        NotificationBuilder builder = new NotificationBuilder();
        builder.actions = new ArrayList<>();
        builder.invisibleActions = new ArrayList<>();
        builder.personList = new ArrayList<>();
        builder.showWhen = true;
        Notification notification = new Notification();
        builder.notification = notification;
        builder.context = this;
        builder.channelId = "hsend_transfer_channel";
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        builder.people = new ArrayList<>();
        builder.allowContextualActions = true;
        notification.icon = R.drawable.ic_quicktile_send;

        // Title and text are capped at 5120 characters
        CharSequence limitedTitle;
        // For example, a 6000-character title keeps only its first 5120 characters, while a
        // 40-character title is used as is.
        if (title.length() > 5120) {
            limitedTitle = title.subSequence(0, 5120);
        } else {
            limitedTitle = title;
        }
        builder.contentTitle = limitedTitle;

        CharSequence limitedText;
        if (text.length() > 5120) {
            limitedText = text.subSequence(0, 5120);
        } else {
            limitedText = text;
        }
        builder.contentText = limitedText;

        builder.contentIntent = contentIntent;

        int currentFlags = notification.flags;
        builder.ongoing = true;
        // FLAG_ONGOING_EVENT keeps the user from dismissing the notification. FLAG_ONLY_ALERT_ONCE
        // keeps repeated progress updates from alerting again.
        notification.flags = currentFlags | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;

        // Only 0 through 100 inclusive give a determinate bar out of 100. For example, 42 shows
        // 42/100, while -1 or 150 set max and progress to 0 with the bar indeterminate.
        if (progress >= 0 && progress < 101) {
            builder.progressMax = 100;
            builder.progress = progress;
            builder.progressIndeterminate = false;
        } else {
            builder.progressMax = 0;
            builder.progress = 0;
            builder.progressIndeterminate = true;
        }

        // From API 29 the foreground start goes through ForegroundServiceApi29.start. Earlier
        // versions call startForeground with NOTIFICATION_ID. Each start command re-posts the
        // notification this way, so progress updates replace the previous one.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundServiceApi29.start(this, builder.build());
            return Service.START_NOT_STICKY;
        }
        this.startForeground(NOTIFICATION_ID, builder.build());
        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Returning null makes the service refuse binding; it is driven only by start commands.
        return null;
    }

}
