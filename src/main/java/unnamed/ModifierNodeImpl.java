package unnamed;

/**
 * Stands in for the Compose renderer's ScrollableNode (made by ModifierElement): what scrolls, along
 * which axis, enabled and reversed. Nothing is measured, so the whole content is on the screen at once.
 */
public final class ModifierNodeImpl extends ModifierNode {
    public Object interactionSource;
    public Orientation orientation;
    public State state;
    public boolean enabled;
    public boolean reversed;

    public ModifierNodeImpl(Object overscroll, Object fling, Object bringIntoView, Object interactionSource, Orientation orientation, State state, boolean enabled, boolean reversed) {
        update(overscroll, fling, bringIntoView, interactionSource, orientation, state, enabled, reversed);
    }

    public void update(Object overscroll, Object fling, Object bringIntoView, Object interactionSource, Orientation orientation, State state, boolean enabled, boolean reversed) {
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reversed = reversed;
    }
}
