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
}
