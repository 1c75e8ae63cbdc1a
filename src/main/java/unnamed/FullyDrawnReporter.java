package unnamed;

import java.util.concurrent.Executor;

/** The activity's fully-drawn reporter (androidx FullyDrawnReporter): notes once the activity reported fully drawn. */
public final class FullyDrawnReporter {
    public final Executor executor;
    public final Function0 reportFullyDrawn;
    public boolean reportedFullyDrawn;

    public FullyDrawnReporter(Executor executor, Function0 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public final synchronized void fullyDrawnReported() {
        reportedFullyDrawn = true;
    }
}
