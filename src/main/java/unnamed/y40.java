package unnamed;

import java.util.concurrent.Executor;

/**
 * The activity's fully-drawn reporter (androidx FullyDrawnReporter): while reporters are added, the
 * report waits; when the last one is removed, reportFullyDrawn runs on the executor, once.
 */
public final class y40 {
    public final Executor executor;
    public final Function0 reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public y40(Executor executor, Function0 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public final synchronized void addReporter() {
        if (!reportedFullyDrawn) {
            reporterCount++;
        }
    }

    public final synchronized void removeReporter() {
        if (reportedFullyDrawn || reporterCount <= 0) {
            return;
        }
        reporterCount--;
        if (reporterCount == 0 && !reportPosted) {
            reportPosted = true;
            executor.execute(this::report);
        }
    }

    private void report() {
        synchronized (this) {
            reportPosted = false;
            if (reporterCount != 0 || reportedFullyDrawn) {
                return;
            }
        }
        reportFullyDrawn.invoke();
    }

    public final synchronized void fullyDrawnReported() {
        reportedFullyDrawn = true;
        reporterCount = 0;
    }

    public final synchronized boolean isFullyDrawnReported() {
        return reportedFullyDrawn;
    }
}
