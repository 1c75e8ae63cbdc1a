package unnamed;

import java.util.AbstractList;

/** An immutable list (Compose's copy of kotlinx persistentListOf): g is the empty one, e() starts a builder (z21). */
public final class gk1 extends AbstractList<Object> {
    public static final gk1 g = new gk1(new Object[0]);

    private final Object[] items;

    gk1(Object[] items) {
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

    public z21 e() {
        return new z21(this);
    }
}
