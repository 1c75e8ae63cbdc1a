/*
 * Handles one press: launches the action for the given position, suspends until the press is
 * released, then launches the result notification with the release outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val scope: CoroutineScope,
    private val stateFlow: MutableValue,
    private val action: ActionSource,
) {
    suspend operator fun invoke(emitter: PressScope, position: Long) {
        scope.launch {
            runAction(stateFlow, position, action)
        }
        val released = emitter.awaitRelease()
        scope.launch {
            notifyResult(stateFlow, released, action)
        }
    }
}
