package unnamed;

import java.util.ArrayList;

/** Builds a gk1 list (kotlinx PersistentList.Builder): add elements, then c() gives the list. */
public final class z21 {
    private final ArrayList<Object> items;

    z21(gk1 from) {
        this.items = new ArrayList<>(from);
    }

    public boolean add(Object element) {
        return items.add(element);
    }

    public gk1 c() {
        return new gk1(items.toArray());
    }
}
