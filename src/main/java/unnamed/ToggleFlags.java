package unnamed;

/** A tooltip's visibility, current and target, as state (Compose MutableTransitionState<Boolean>). */
public final class ToggleFlags {
    public final MutableValue current;
    public final MutableValue target;

    public ToggleFlags(Boolean initial) {
        this.current = new MutableValue(initial);
        this.target = new MutableValue(initial);
    }
}
