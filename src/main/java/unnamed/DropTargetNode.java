package unnamed;

/** A drag-and-drop target node (Compose DragAndDropNode): attached or not, and the target it started, or null. */
public final class DropTargetNode extends ModifierNode {
    public boolean active;
    public Object selfRef;
}
