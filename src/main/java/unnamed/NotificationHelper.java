package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dravenex.hsend.service.TransferForegroundService;

/**
 * Shows the transfer notification through TransferForegroundService and takes it away.
 */
public final class NotificationHelper {
    /** Starts or updates the service; progress 0..100 shows a bar, -1 an indeterminate one. */
    public static void show(Context context, String title, String text, int progress) {
        Intent intent = new Intent(context, TransferForegroundService.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("progress", progress);
        try {
            context.startForegroundService(intent);
        } catch (RuntimeException ignored) {
            // Not allowed from the background on newer systems: the transfer goes on without it.
        }
    }

    /** Stops the service, which removes its notification. */
    public static void dismiss(Context context) {
        Intent intent = new Intent(context, TransferForegroundService.class);
        intent.setAction("com.dravenex.hsend.STOP_TRANSFER_SERVICE");
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            context.stopService(new Intent(context, TransferForegroundService.class));
        }
    }

    /** The saved-state owner registered on view or a parent (androidx ViewTreeSavedStateRegistryOwner.get). */
    public static Object findSavedStateRegistryOwner(android.view.View view) {
        return ViewTreeOwners.findOwner(view, com.dravenex.hsend.R.id.view_tree_saved_state_registry_owner);
    }
}
