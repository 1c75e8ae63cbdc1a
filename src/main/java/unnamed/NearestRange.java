package unnamed;

/** The range of item indices a lazy list keeps ready around its first visible item (Compose LazyLayoutNearestRangeState). */
public final class NearestRange {
    public int lastIndex;
    /** The IndexRange, as state. */
    public final MutableValue range;

    public NearestRange(int lastIndex, IndexRange range) {
        this.lastIndex = lastIndex;
        this.range = new MutableValue(range);
    }
}
