package unnamed;

/** Ends the Pressed event it targets. */
public final class Released implements Event {
    public final Event target;

    public Released(Event target) {
        this.target = target;
    }
}
