package unnamed;

/** A tooltip's visibility, current and target, as state (Compose MutableTransitionState<Boolean>). */
public final class ToggleFlags {
    public final MutableValue loading;
    public final MutableValue busy;

    public ToggleFlags(Boolean initial) {
        this.loading = new MutableValue(initial);
        this.busy = new MutableValue(initial);
    }
}
