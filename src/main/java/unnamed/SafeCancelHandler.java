/*
 * Callback that, when invoked with a completion cause, runs the cleanup handler only if the
 * watched job has not completed yet.
 */
package unnamed;

public final class SafeCancelHandler implements SettingsUpdate {
    public final int variant;
    public final Job job;
    public final ClickHandler cleanup;

    public SafeCancelHandler(Job job, ClickHandler cleanup, int variant) {
        this.variant = variant;
        this.job = job;
        this.cleanup = cleanup;
    }

    /**
     * The cause argument is not read, and every variant value takes the same path, so cleanup is
     * skipped once job.isCompleted() is true.
     */
    @Override
    public Object invoke(Object value) {
        int variant = this.variant;
        Throwable cause = (Throwable) value;
        switch (variant) {
            case 0:
                if (!this.job.isCompleted()) {
                    this.cleanup.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.job.isCompleted()) {
                    this.cleanup.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.job.isCompleted()) {
                    this.cleanup.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
