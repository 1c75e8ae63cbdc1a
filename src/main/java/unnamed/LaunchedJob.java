package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A launched coroutine (StandaloneCoroutine): run() calls block.invoke(this, this) on its
 * dispatcher; a returned value completes the job, COROUTINE_SUSPENDED leaves it to a later resume.
 */
public final class LaunchedJob extends Cancellable implements Runnable {
    private final Function2 block;
    private volatile boolean suspended;

    public LaunchedJob(CoroutineContext dispatcher, Cancellable parent, Function2 block) {
        super(dispatcher, parent);
        this.block = block;
    }

    @Override
    public void run() {
        if (!isActive()) {
            resume(new ResultFailure(getCancellationException()));
            return;
        }
        Object result;
        try {
            result = block.invoke(this, this);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            suspended = true;
            if (!isActive()) {
                resume(new ResultFailure(getCancellationException()));
            }
        } else {
            resume(result);
        }
    }

    /** A running body finishes on its own; a suspended one is resumed with the cancellation. */
    @Override
    protected void onCancelled(CancellationException cause) {
        if (suspended) {
            resume(new ResultFailure(cause));
        }
    }

    /** A failure other than cancellation goes to the thread's uncaught-exception handler. */
    @Override
    protected void onCompleted(Throwable cause) {
        if (cause != null && !(cause instanceof CancellationException)) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
        }
    }
}
