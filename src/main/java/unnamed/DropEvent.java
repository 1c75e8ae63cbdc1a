package unnamed;

/** A hover-icon node (Compose PointerHoverIconModifierNode): cancelled while the cursor is in its bounds. */
public final class DropEvent extends ModifierNode {
    public boolean cancelled;
}
