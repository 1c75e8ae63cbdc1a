package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Lets one mutation run at a time (Compose MutatorMutex): a new one cancels the running one, unless
 * that one has a higher priority, in which case the new one fails.
 */
public final class ToggleStateHolder {
    private ToggleAction priority;
    private Job job;

    /** The mutation of job with this priority starts. */
    synchronized void begin(ToggleAction priority, Job job) {
        if (this.job != null && this.job.isActive()) {
            if (priority.compareTo(this.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            this.job.cancel(null);
        }
        this.priority = priority;
        this.job = job;
    }

    /** The mutation of job ended. */
    synchronized void end(Job job) {
        if (this.job == job) {
            this.job = null;
            this.priority = null;
        }
    }
}
