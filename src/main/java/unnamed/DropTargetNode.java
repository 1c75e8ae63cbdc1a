package unnamed;

/**
 * A drag-and-drop target node (Compose DragAndDropNode): attached or not, the callback that starts
 * it for a session's event (returning its target, or null to decline), and the target it started, or null.
 */
public final class DropTargetNode extends ModifierNode {
    public boolean active;
    public Function1 onStart;
    public Object selfRef;
}
