package unnamed;

import java.util.LinkedHashSet;

/** A set of node ids in the order added (Compose's MutableIntSet). */
public final class ItemList {
    public final LinkedHashSet<Integer> ids;

    public ItemList(int capacity) {
        this.ids = new LinkedHashSet<>(capacity);
    }

    public boolean add(int id) {
        return ids.add(id);
    }
}
