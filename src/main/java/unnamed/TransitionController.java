package unnamed;

/**
 * The enter/exit transition of some content (Compose Transition<EnterExitState>). No animation runs
 * here, so the transition is always settled: its current state is its target state.
 */
public final class TransitionController {
    public final MutableValue targetState;

    public TransitionController(VisibilityPhase target) {
        this.targetState = new MutableValue(target);
    }

    public Object currentState() {
        return targetState.getValue();
    }

    public Segment segment() {
        return new Segment(currentState(), targetState.getValue());
    }

    /** The two states a transition runs between (Compose Transition.Segment). */
    public static final class Segment {
        public final Object initialState;
        public final Object targetState;

        public Segment(Object initialState, Object targetState) {
            this.initialState = initialState;
            this.targetState = targetState;
        }

        /** Whether this segment runs from initial to target. */
        public boolean matches(Object initial, Object target) {
            return initialState == initial && targetState == target;
        }
    }
}
