package unnamed;

/** Ends the Scrolled event it targets. */
public final class ScrollEnded implements Event {
    public final Event target;

    public ScrollEnded(Event target) {
        this.target = target;
    }
}
