package unnamed;

/**
 * One animated value of a transition (Compose Transition.DeferredAnimation). Animations jump: the
 * value is at once the target for the transition's target state.
 */
public final class TransitionAnimation {
    public final TransitionController transition;

    public TransitionAnimation(TransitionController transition) {
        this.transition = transition;
    }

    /** The spec and the forced initial value and velocity are not used, since nothing animates. */
    public State animate(Function1 transitionSpec, Object initialValue, Object initialVelocity, Function1 targetValueByState) {
        return new MutableValue(targetValueByState.invoke(transition.targetState.getValue()));
    }
}
