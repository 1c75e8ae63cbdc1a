package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Stands in for the Compose renderer's SuspendPointerInputElement (Modifier.pointerInput): its node keeps the handler; no pointer events reach it. */
public final class PointerInputElement extends ModifierNodeElement {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;

    /** Bits 1-2 of defaults: key2 and keys defaulted (null). */
    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int defaults) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    public static final class Node extends ModifierNode {
        public PointerInputEventHandler handler;
    }

    @Override
    public ModifierNode create() {
        Node node = new Node();
        update(node);
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).handler = handler;
    }
}
