package unnamed;

/** Ends the Pressed event it targets. */
public final class Dismissed implements Event {
    public final Event target;

    public Dismissed(Event target) {
        this.target = target;
    }
}
