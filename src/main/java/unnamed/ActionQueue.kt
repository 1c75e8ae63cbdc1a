/*
 * Runs each stored handler in index order, suspending on each, and gives every handler a fresh
 * callback wrapping the given collector.
 */
package unnamed

internal class ActionQueue {
    private val handlers = ObjectVector(arrayOfNulls<ActionHandler>(16))

    suspend fun emitAll(collector: ActionCollector) {
        val content = handlers.content
        val size = handlers.size
        for (index in 0 until size) {
            runHandler(content[index] as ActionHandler, CollectorCallback(collector))
        }
    }
}
