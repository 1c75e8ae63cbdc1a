package unnamed;

/** A measured item of a lazy layout (Compose LazyLayoutMeasuredItem): its key. */
public final class LayoutItem {
    public final Object key;

    public LayoutItem(Object key) {
        this.key = key;
    }
}
