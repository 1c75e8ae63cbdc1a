package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Launch block of the update dialogs, run on UpdateScope's IO dispatcher: kind 0 checks for a newer
 * release (UpdateChecker) and publishes it; kind 1 downloads release (UpdateTask label 0), showing
 * its progress in the dialog, then offers the package for install or shows the failure.
 */
public final class StatusJob implements Function2 {
    public final Context context;
    public final UpdateInfo release;
    public final boolean manual;
    public final int kind;

    public StatusJob(Context context, UpdateInfo release, boolean manual, int kind) {
        this.context = context;
        this.release = release;
        this.manual = manual;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind == 0) {
            StatusState.publish((UpdateResult) new UpdateChecker(2, null, 1).invoke(scope, continuation), this.manual);
            return Unit.INSTANCE;
        }
        UpdateInfo release = this.release;
        // Each progress report replaces the dialog's state while the download is shown.
        Function0 stop = UpdateDownloader.progress.addListener(value -> {
            if (value != null && StatusState.current.getValue() instanceof StatusLoading) {
                StatusState.current.setValue(new StatusLoading(release, (DownloadProgress) value));
            }
            return Unit.INSTANCE;
        });
        BoxedResult result;
        try {
            result = (BoxedResult) new UpdateTask(this.context.getApplicationContext(), release, null, 0).invoke(scope, continuation);
        } finally {
            stop.invoke();
        }
        if (result.value instanceof File) {
            StatusState.current.setValue(new StatusSuccess((File) result.value));
        } else if (UpdateDownloader.cancelled) {
            StatusState.current.setValue(new StatusIdle());
        } else {
            Throwable error = result.exceptionOrNull();
            StatusState.current.setValue(new StatusError(error != null && error.getMessage() != null ? error.getMessage() : "Error"));
        }
        return Unit.INSTANCE;
    }
}
