package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

/** An event loop bound to a thread (EventLoopImplPlatform): dispatch queues a task and wakes that thread. */
public abstract class ThreadBase implements CoroutineContext {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public abstract Thread getThread();

    @Override
    public void dispatch(Runnable task) {
        queue.add(task);
        LockSupport.unpark(getThread());
    }

    /** Runs the queued tasks on the calling thread (the loop's own); returns how many ran. */
    public int processEvents() {
        int count = 0;
        for (Runnable task; (task = queue.poll()) != null; count++) {
            task.run();
        }
        return count;
    }
}
