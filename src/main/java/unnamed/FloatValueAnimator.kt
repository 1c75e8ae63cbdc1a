/*
 * Moves a holder's float value to a target; nothing happens when it already holds the target, and
 * it snaps when animation is off. The two entry points differ in how the start easing is chosen,
 * and the second also stores the end easing in the shared source for the next call.
 */
package unnamed

internal class FloatValueAnimator(
    private val holder: AnimationHolder,
    private val target: FloatValue,
    private val animated: Boolean,
    private val animation: Easing,
    private val source: Any?,
) {
    /** Animates the holder toward [target], picking the start easing from its current target value. */
    suspend fun animateFromHolder() {
        if ((holder.value.value as FloatValue) == target) {
            return
        }
        if (!animated) {
            holder.snapTo(target)
            return
        }
        // A holder value of 0 selects a spring and 1 a linear start easing; any other value starts
        // with null.
        val easing: Easing? =
            when (holder.value.value as FloatValue) {
                FloatValue(0f) -> SpringEasing(0L)
                FloatValue(1f) -> LinearEasing()
                FloatValue(0f) -> FastEasing()
                else -> null
            }
        animateTo(
            holder = holder,
            targetValue = target,
            startEasing = easing,
            endEasing = animation,
        )
    }

    /**
     * Uses [source]'s current value as the start easing, then stores the incoming [animation]
     * in [source].
     */
    suspend fun animateFromSource() {
        source as MutableValue
        if ((holder.value.value as FloatValue) == target) {
            return
        }
        if (!animated) {
            holder.snapTo(target)
        } else {
            val startEasing = source.value as Easing?
            animateTo(
                holder = holder,
                targetValue = target,
                startEasing = startEasing,
                endEasing = animation,
            )
        }
        // Runs after snapping as well as after animating, so the next call starts from this
        // easing.
        source.value = animation
    }
}
