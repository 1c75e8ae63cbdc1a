package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import com.dravenex.hsend.service.TransferForegroundService;

/**
 * Puts a service in the foreground as a data-sync service (API 29 and up).
 */
public final class ForegroundServiceApi29 {
    public static void start(Service service, Notification notification) {
        service.startForeground(TransferForegroundService.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
