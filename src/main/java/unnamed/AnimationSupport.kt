package unnamed

import kotlin.Unit

/*
 * The animation model behind AnimationRunner and FloatValueAnimator. Measuring and drawing are not
 * rebuilt, so an animation jumps to its target value (one frame).
 */

/** Converts an animated value to the float vector an animation works on. */
fun interface VectorConverter {
    fun convertToVector(value: Any?): FloatArray
}

/** A value being animated (Compose Animatable): its running state, target value and running flag. */
class AnimationHolder(initialValue: Any?, val converter: VectorConverter) {
    var state = AnimationState(converter, initialValue, converter.convertToVector(initialValue), Long.MIN_VALUE, Long.MIN_VALUE, false)
    val value = MutableValue(initialValue)
    val running = MutableValue(false)

    /** Ends the running animation. */
    fun finish() {
        state.isRunning = false
        running.setValue(false)
    }

    /** Jumps to target without animating. */
    suspend fun snapTo(target: Any?) {
        state.value.setValue(target)
        state.vector = converter.convertToVector(target)
        value.setValue(target)
        finish()
    }
}

/** The state of one run of an animation (Compose AnimationState); value is a state holder. */
class AnimationState(
    val typeConverter: VectorConverter,
    value: Any?,
    velocityVector: FloatArray,
    var lastFrameTimeNanos: Long,
    var finishedTimeNanos: Long,
    var isRunning: Boolean,
) {
    val value = MutableValue(value)
    var vector: FloatArray = velocityVector
}

/** A built animation from initialValue to targetValue. */
class AnimationSpec(val initialValue: Any?, val targetValue: Any?)

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult(val endState: AnimationState, val endReason: AnimationEndReason)

/** The per-frame step of a run: copies the frame into the holder's state and reports it to callback. */
class AnimationScope(
    private val holder: AnimationHolder,
    private val state: AnimationState,
    private val callback: (AnimationHolder) -> Unit,
    private val bounds: BoundsFlag,
) {
    fun onFrame() {
        holder.state.value.setValue(state.value.value)
        holder.state.vector = state.vector
        holder.state.lastFrameTimeNanos = state.lastFrameTimeNanos
        bounds.value = false
        callback(holder)
    }
}

/** Runs the animation on state: its one frame is the target value. */
suspend fun animate(state: AnimationState, spec: AnimationSpec, delay: Long, scope: AnimationScope) {
    state.isRunning = true
    state.value.setValue(spec.targetValue)
    state.vector = state.typeConverter.convertToVector(spec.targetValue)
    state.lastFrameTimeNanos = System.nanoTime()
    scope.onFrame()
    state.finishedTimeNanos = state.lastFrameTimeNanos
    state.isRunning = false
}

/** Moves holder to targetValue; the easings shape the path of a drawn animation, so here it jumps. */
suspend fun animateTo(holder: AnimationHolder, targetValue: Any?, startEasing: Easing?, endEasing: Easing?) {
    holder.snapTo(targetValue)
}

/** A float size (Compose Dp). */
data class FloatValue(val value: Float)

/** Spring-like easing (overshoots slightly, settles at 1); position is where the press started. */
class SpringEasing(val position: Long) : Easing {
    override fun transform(fraction: Float): Float = 1f - (1f - fraction) * (1f - fraction) * (1f - 2.5f * fraction)
}

class LinearEasing : Easing {
    override fun transform(fraction: Float): Float = fraction
}

/** Fast out, linear in. */
class FastEasing : Easing {
    override fun transform(fraction: Float): Float = 1f - (1f - fraction) * (1f - fraction)
}
