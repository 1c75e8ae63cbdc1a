package unnamed;

/** The state of a job whose own work is done and that waits for its children (JobSupport.Finishing). */
public final class WaiterNode {
    public final Cancellable owner;

    public WaiterNode(Cancellable owner) {
        this.owner = owner;
    }
}
