package unnamed;

/** A child entry in a job's node list (ChildHandleNode); dispose removes it. */
public final class ContinuationRef implements DisposableHandle {
    public final Cancellable owner;
    public final Cancellable child;

    public ContinuationRef(Cancellable owner, Cancellable child) {
        this.owner = owner;
        this.child = child;
    }

    @Override
    public void dispose() {
        synchronized (owner) {
            owner.nodes.remove(this);
        }
    }
}
