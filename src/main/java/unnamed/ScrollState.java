package unnamed;

/**
 * Stands in for the Compose renderer's ScrollState and Modifier.verticalScroll/horizontalScroll,
 * which add ModifierElement (the scrollable). Nothing is measured, so the position stays where it starts.
 */
public final class ScrollState implements State {
    private final int position;

    public ScrollState(int position) {
        this.position = position;
    }

    @Override
    public Object getValue() {
        return position;
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return (ScrollState) composer.remember(() -> new ScrollState(0));
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new ModifierElement(state, Orientation.Vertical, true, false, null));
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new ModifierElement(state, Orientation.Horizontal, true, false, null));
    }
}
