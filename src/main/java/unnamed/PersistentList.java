package unnamed;

import java.util.AbstractList;

/** An immutable list (Compose's copy of kotlinx persistentListOf): EMPTY is the empty one, builder() starts a PersistentListBuilder. */
public final class PersistentList extends AbstractList<Object> {
    public static final PersistentList EMPTY = new PersistentList(new Object[0]);

    private final Object[] items;

    PersistentList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public PersistentListBuilder builder() {
        return new PersistentListBuilder(this);
    }
}
