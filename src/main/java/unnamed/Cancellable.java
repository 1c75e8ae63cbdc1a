package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * The job implementation (JobSupport). A job completes once its own work is done (resume) and all its
 * children have completed; cancel cancels the children too. Cancellation is cooperative: running
 * work is not interrupted, it is marked cancelled.
 */
public class Cancellable implements Job, CoroutineScope, Continuation {
    public final CoroutineContext dispatcher;
    final ArrayList<Object> nodes = new ArrayList<>();
    private final ArrayList<Function1> onCancel = new ArrayList<>();
    private final ArrayList<Function1> onComplete = new ArrayList<>();
    private final DisposableHandle parentHandle;
    private int closed;
    private boolean finishing;
    private boolean completed;
    private CancellationException cancelCause;
    private Object state;

    public Cancellable(CoroutineContext dispatcher, Cancellable parent) {
        this.dispatcher = dispatcher;
        this.parentHandle = parent == null ? null : parent.invokeOnCompletion(this);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return dispatcher;
    }

    @Override
    public final Cancellable getScopeJob() {
        return this;
    }

    /** Adds node unless the list is closed for permission; a TaskHandle closes it for its bits. */
    public final synchronized boolean dispatch(Object node, int permission) {
        if ((closed & permission) != 0) {
            return false;
        }
        if (node instanceof TaskHandle) {
            closed |= ((TaskHandle) node).forbidden;
        } else {
            nodes.add(node);
        }
        return true;
    }

    /** The job a continuation (or the chain of continuations it completes into) belongs to, or null. */
    public static Cancellable jobOf(Object continuation) {
        while (continuation instanceof ContinuationImpl) {
            continuation = ((ContinuationImpl) continuation).completion;
        }
        return continuation instanceof Cancellable ? (Cancellable) continuation : null;
    }

    /** The child after ref in its owner's list (the first one if ref has left it), or null. */
    public static ContinuationRef claim(ContinuationRef ref) {
        synchronized (ref.owner) {
            ArrayList<Object> list = ref.owner.nodes;
            int next = list.indexOf(ref) + 1;
            return next < list.size() ? (ContinuationRef) list.get(next) : null;
        }
    }

    /** Waits for child (or a later one) through a ResumeHandler; false when none is left running. */
    public final boolean tryResumeWith(WaiterNode waiter, ContinuationRef child, Object proposed) {
        for (ContinuationRef ref = child; ref != null; ref = claim(ref)) {
            ResumeHandler handler = new ResumeHandler(this, waiter, ref, proposed);
            if (ref.child.registerHandler(handler.isReusable(), false, handler) != NoOpHandle.INSTANCE) {
                return true;
            }
        }
        return false;
    }

    /** The final state: proposed, or the cancellation as a failure if the job was cancelled. */
    public final synchronized Object prepareResume(WaiterNode waiter, Object proposed) {
        if (cancelCause != null && !(proposed instanceof ResultFailure)) {
            proposed = new ResultFailure(cancelCause);
        }
        state = proposed;
        return proposed;
    }

    /** Marks the job completed with finalState and runs the completion handlers. */
    public final void complete(Object finalState) {
        if (parentHandle != null) {
            parentHandle.dispose();
        }
        ArrayList<Function1> handlers;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            closed = -1;
            handlers = new ArrayList<>(onComplete);
            onComplete.clear();
            onCancel.clear();
            notifyAll();
        }
        Throwable cause = finalState instanceof ResultFailure ? ((ResultFailure) finalState).exception : null;
        for (Function1 handler : handlers) {
            handler.invoke(cause);
        }
        onCompleted(cause);
    }

    /** The job's own work finished with result (a ResultFailure on failure). */
    @Override
    public final void resume(Object result) {
        synchronized (this) {
            if (finishing) {
                return;
            }
            finishing = true;
        }
        WaiterNode waiter = new WaiterNode(this);
        if (tryResumeWith(waiter, firstChild(), result)) {
            return;
        }
        dispatch(new TaskHandle(2), 2);
        if (tryResumeWith(waiter, firstChild(), result)) {
            return;
        }
        complete(prepareResume(waiter, result));
    }

    private synchronized ContinuationRef firstChild() {
        return nodes.isEmpty() ? null : (ContinuationRef) nodes.get(0);
    }

    /** Called once the job has completed; cause is null on success. */
    protected void onCompleted(Throwable cause) {
    }

    /** Called once the job is cancelled; a job without work of its own completes now. */
    protected void onCancelled(CancellationException cause) {
        resume(new ResultFailure(cause));
    }

    /** The result the job completed with, or null. */
    public final synchronized Object getState() {
        return state;
    }

    @Override
    public final void cancel(CancellationException cause) {
        ArrayList<Function1> handlers;
        ArrayList<Object> children;
        synchronized (this) {
            if (completed || cancelCause != null) {
                return;
            }
            cancelCause = cause != null ? cause : new CancellationException("Job was cancelled");
            handlers = new ArrayList<>(onCancel);
            onCancel.clear();
            children = new ArrayList<>(nodes);
        }
        for (Object child : children) {
            ((ContinuationRef) child).child.cancel(cancelCause);
        }
        for (Function1 handler : handlers) {
            handler.invoke(cancelCause);
        }
        onCancelled(cancelCause);
    }

    @Override
    public final synchronized boolean isActive() {
        return !completed && cancelCause == null;
    }

    @Override
    public final synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Cancellable child) {
        ContinuationRef ref = new ContinuationRef(this, child);
        CancellationException cause;
        synchronized (this) {
            boolean added = dispatch(ref, 2);
            if (added && cancelCause == null) {
                return ref;
            }
            cause = cancelCause != null ? cancelCause : new CancellationException("Parent job has completed");
            if (!added) {
                ref = null;
            }
        }
        child.cancel(cause);
        return ref != null ? ref : NoOpHandle.INSTANCE;
    }

    @Override
    public final synchronized CancellationException getCancellationException() {
        if (cancelCause != null) {
            return cancelCause;
        }
        if (completed) {
            return new CancellationException("Job has completed");
        }
        throw new IllegalStateException("Job is still active");
    }

    @Override
    public final Object join(Continuation continuation) {
        synchronized (this) {
            while (!completed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new CancellationException("Interrupted while joining");
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCancellation(Function1 handler) {
        return registerHandler(false, true, handler);
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final DisposableHandle registerHandler(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        Throwable cause;
        synchronized (this) {
            if (!completed && !(onCancelling && cancelCause != null)) {
                ArrayList<Function1> list = onCancelling ? onCancel : onComplete;
                list.add(handler);
                return () -> {
                    synchronized (this) {
                        list.remove(handler);
                    }
                };
            }
            cause = !completed ? cancelCause : state instanceof ResultFailure ? ((ResultFailure) state).exception : null;
        }
        if (invokeImmediately) {
            handler.invoke(cause);
        }
        return NoOpHandle.INSTANCE;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (completed ? "{Completed}" : cancelCause != null ? "{Cancelling}" : "{Active}");
    }
}
