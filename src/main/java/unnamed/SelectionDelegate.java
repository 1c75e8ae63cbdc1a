package unnamed;

/** What a SelectionHandler draws into (owner) and the pointer event it selected, or null. */
public final class SelectionDelegate {
    public SelectionOwner owner;
    public PointerEvent selected;

    public void select(PointerEvent event) {
        this.selected = event;
    }
}
