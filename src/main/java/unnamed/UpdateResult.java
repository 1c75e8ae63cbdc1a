package unnamed;

/**
 * The outcome of an update check: the newest release found (or null), whether it is newer than
 * this build, and an error text (or null).
 */
public final class UpdateResult {
    public final UpdateInfo release;
    public final Boolean newer;
    public final String error;

    public UpdateResult(UpdateInfo release, Boolean newer, String error) {
        this.release = release;
        this.newer = newer;
        this.error = error;
    }
}
