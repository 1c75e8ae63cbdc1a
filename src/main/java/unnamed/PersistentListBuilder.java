package unnamed;

import java.util.ArrayList;

/** Builds a PersistentList (kotlinx PersistentList.Builder): add elements, then build() gives the list. */
public final class PersistentListBuilder {
    private final ArrayList<Object> items;

    PersistentListBuilder(PersistentList from) {
        this.items = new ArrayList<>(from);
    }

    public boolean add(Object element) {
        return items.add(element);
    }

    public PersistentList build() {
        return new PersistentList(items.toArray());
    }
}
