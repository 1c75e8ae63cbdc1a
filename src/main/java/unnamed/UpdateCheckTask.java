package unnamed;

import android.content.SharedPreferences;

/**
 * The weekly update check (kind 0): looks for a newer release on the download server, shows it
 * when there is one, and records the time of a check that got an answer under
 * "key_last_check_time".
 */
public final class UpdateCheckTask extends SuspendLambda implements Function2 {
    public final SharedPreferences prefs;
    public final int kind;

    public UpdateCheckTask(SharedPreferences prefs, Continuation completion, int kind) {
        super(2, completion);
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new UpdateCheckTask(this.prefs, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateResult checked = (UpdateResult) new UpdateChecker(2, null, 1).invoke(null, this);
        if (checked.error == null) {
            this.prefs.edit().putLong("key_last_check_time", System.currentTimeMillis()).apply();
        }
        StatusState.publish(checked, false);
        return Unit.INSTANCE;
    }
}
