/*
 * Drives the service through Robolectric's ServiceController with three start commands in turn
 * and, after each, reads the notification the shadow last recorded as foreground. The first intent
 * carries a title and an in-range progress, the second only an out-of-range progress, and the
 * third the stop action.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.dravenex.hsend.service.TransferForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** TransferForegroundService: the notification follows the extras NotificationHelper sends; STOP ends the service. */
@RunWith(RobolectricTestRunner.class)
public class TransferForegroundServiceTest {

    @Test
    public void theNotificationShowsTheProgressAndStopEndsIt() {
        ServiceController<TransferForegroundService> service = Robolectric.buildService(TransferForegroundService.class).create();
        // The startId values 1 to 3 mark successive commands to the one service that create()
        // above set up.
        service.withIntent(new Intent().putExtra("title", "Sending to Kitchen").putExtra("progress", 40)).startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Sending to Kitchen", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(40, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        assertFalse(shown.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));

        // Without extras (or with a progress outside 0..100): the app's name and a bar without an end.
        service.withIntent(new Intent().putExtra("progress", 101)).startCommand(0, 2);
        // 101 is just above 0..100, so the title falls back and the bar turns indeterminate rather
        // than showing a clamped value.
        shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("HSend", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Transferring files\u2026", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shown.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));

        service.withIntent(new Intent("com.dravenex.hsend.STOP_TRANSFER_SERVICE")).startCommand(0, 3);
        // Both checks are needed: the service must stop itself and also leave the foreground
        // state, so its notification goes away.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
