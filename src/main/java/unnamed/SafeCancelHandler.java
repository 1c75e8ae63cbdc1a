package unnamed;

public final class SafeCancelHandler implements SettingsUpdate {
    public final int variant;
    public final Job job;
    public final ClickHandler cleanup;

    public SafeCancelHandler(Job taskHandle, ClickHandler clickHandler, int variant) {
        this.variant = variant;
        this.job = taskHandle;
        this.cleanup = clickHandler;
    }

    /**
     * Every variant behaves the same: cleanup runs only if the job has not completed. The
     * throwable argument is ignored.
     */
    @Override
    public Object invoke(Object obj) {
        int variant = this.variant;
        Throwable cause = (Throwable) obj;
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
