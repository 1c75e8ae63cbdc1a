package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

/** The service a ViewScopeHolder's sessions belong to. */
interface ViewLifecycle

/** A request that opens a session on a view; closing the result ends it. */
fun interface LifecycleSource {
    fun open(view: View): AutoCloseable
}

/** What runSession runs: start makes the session's value, body runs with it; pending holds the current session. */
class SessionTask(
    val start: (CoroutineScope) -> Any?,
    val pending: AtomicReference<Any?>,
    val body: suspend (Any?) -> Nothing,
)

private class Session(val job: Job, val value: Any?)

/** Opens owner's session on the holder's view. */
internal fun collectBlock(owner: LifecycleSource, scope: ViewScopeHolder): (CoroutineScope) -> Any? = { owner.open(scope.view) }

/** Keeps a session open until it is cancelled, then closes it. */
internal fun collectCleanup(scope: ViewScopeHolder): suspend (Any?) -> Nothing = { session ->
    try {
        awaitCancellation()
    } finally {
        (session as AutoCloseable).close()
    }
}

/** Starts a new session, cancelling (and waiting for) the previous one; ends only by cancellation. */
suspend fun runSession(task: SessionTask): Nothing = coroutineScope {
    val session = Session(coroutineContext.job, task.start(this))
    (task.pending.getAndSet(session) as Session?)?.job?.cancelAndJoin()
    try {
        task.body(session.value)
    } finally {
        task.pending.compareAndSet(session, null)
    }
}

/** Where a press reports its events. */
fun interface ActionSource {
    suspend fun emit(event: Event)
}

/** The gesture scope of a press. */
interface PressScope {
    /** Waits for the press to end: true when released, false when cancelled. */
    suspend fun awaitRelease(): Boolean
}

/** Starts a press: reports a Pressed event and keeps it in state. */
suspend fun runAction(state: MutableValue, position: Long, action: ActionSource) {
    val press = Pressed()
    action.emit(press)
    state.setValue(press)
}

/** Ends the press kept in state: Released when released, else Dismissed; then clears state. */
suspend fun notifyResult(state: MutableValue, released: Boolean, action: ActionSource) {
    val press = state.getValue() as Event? ?: return
    action.emit(if (released) Released(press) else Dismissed(press))
    state.setValue(null)
}

/** The collector ActionQueue hands to its handlers (a kotlinx FlowCollector). */
typealias ActionCollector = FlowCollector<Any?>

/** A handler of ActionQueue: sends its actions through the callback. */
fun interface ActionHandler {
    suspend fun handle(callback: CollectorCallback)
}

/** The collector wrapped for one handler. */
class CollectorCallback(private val collector: ActionCollector) {
    suspend fun send(value: Any?) = collector.emit(value)
}

suspend fun runHandler(handler: ActionHandler, callback: CollectorCallback) = handler.handle(callback)
