package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Compose renderer's NodeChain: turns a node's modifier into its ModifierNodes. A
 * node made by an element of the same class at the same place is updated, any other is made anew.
 */
public final class ModifierNodes {
    public static void sync(Modifier modifier, ArrayList<Object> nodes) {
        List<Modifier> elements = new ArrayList<>();
        if (modifier != null) {
            modifier.collect(elements);
        }
        ArrayList<Object> synced = new ArrayList<>();
        for (Modifier element : elements) {
            if (!(element instanceof ModifierNodeElement)) {
                continue;
            }
            ModifierNodeElement nodeElement = (ModifierNodeElement) element;
            int i = synced.size();
            ModifierNode node = i < nodes.size() ? (ModifierNode) nodes.get(i) : null;
            if (node != null && node.elementType == element.getClass()) {
                nodeElement.update(node);
            } else {
                node = nodeElement.create();
                node.elementType = element.getClass();
            }
            synced.add(node);
        }
        nodes.clear();
        nodes.addAll(synced);
    }
}
