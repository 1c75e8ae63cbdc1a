/*
 * Runs one animation for a holder and reports how it ended. Before animating a copy of the
 * holder's state, it seeds the holder's vector from the initial value, sets the holder's value
 * from the spec and raises its running flag. The holder is finished whether the run completes or
 * is cancelled, and cancellation is rethrown. The result is BoundReached if the shared bounds flag
 * was set during the run, otherwise Finished.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.Unit

internal class AnimationRunner(
    private val holder: AnimationHolder,
    private val initialValue: Any?,
    private val spec: AnimationSpec,
    private val delay: Long,
    private val callback: (AnimationHolder) -> Unit,
) {
    suspend fun invoke(): AnimationResult {
        val bounds = BoundsFlag()
        try {
            holder.state.vector = holder.converter.convertToVector(initialValue)
            holder.value.setValue(spec.initialValue)
            holder.running.setValue(true)
            val previous = holder.state
            // The copy owns its velocity vector and starts with finishedTimeNanos at
            // Long.MIN_VALUE, so the run writes into the copy rather than into the holder's array.
            val state =
                AnimationState(
                    typeConverter = previous.typeConverter,
                    value = previous.value.value,
                    velocityVector = previous.vector.copyOf(),
                    lastFrameTimeNanos = previous.lastFrameTimeNanos,
                    finishedTimeNanos = Long.MIN_VALUE,
                    isRunning = previous.isRunning,
                )
            animate(
                state,
                spec,
                delay,
                AnimationScope(
                    holder = holder,
                    state = state,
                    callback = callback,
                    bounds = bounds,
                ),
            )
            val endReason =
                if (bounds.value) {
                    AnimationEndReason.BoundReached
                } else {
                    AnimationEndReason.Finished
                }
            holder.finish()
            return AnimationResult(endState = state, endReason = endReason)
        } catch (cancellation: CancellationException) {
            holder.finish()
            throw cancellation
        }
    }
}
