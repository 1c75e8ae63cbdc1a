package unnamed;

/** Stands in for the Compose renderer's clickable node: made by FactoryNode, it holds the click handler a tap runs. */
public final class ClickNode extends ModifierNode {
    public Function0 handler;

    public ClickNode(Function0 handler) {
        this.handler = handler;
    }
}
