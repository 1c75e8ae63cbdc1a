package unnamed;

import java.util.concurrent.CancellationException;

/** A cancellable piece of work with a life cycle (kotlinx Job). */
public interface Job {
    ContextKey KEY = new ContextKey("Job");

    /** Cancels the job and its children; null means a default cause. */
    void cancel(CancellationException cause);

    boolean isActive();

    default boolean isCompleted() {
        return !isActive();
    }

    /** Attaches child as a child of this job (attachChild): cancelling this job cancels it, and this job completes after it. */
    DisposableHandle invokeOnCompletion(Cancellable child);

    CancellationException getCancellationException();

    /** Waits until the job has completed; returns Unit. */
    Object join(Continuation continuation);

    /** Calls handler(cause or null) once the job has completed. */
    DisposableHandle invokeOnCancellation(Function1 handler);

    boolean start();

    /** Calls handler(cause) when the job is cancelled (onCancelling) or has completed (cause or null). */
    DisposableHandle registerHandler(boolean onCancelling, boolean invokeImmediately, Function1 handler);
}
