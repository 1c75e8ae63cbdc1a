package unnamed;

/** Ends the Opened event it targets. */
public final class Closed implements Event {
    public final Event target;

    public Closed(Event target) {
        this.target = target;
    }
}
