package unnamed

import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The lock around server restarts: a kotlinx Mutex (Mutex()), usable from Java through runLocked. */
class MutexLock : Mutex by Mutex() {
    /** Runs action under the lock, blocking the calling thread while it waits. */
    fun runLocked(action: Callable<Any?>): Any? = runBlocking { withLock { action.call() } }
}
