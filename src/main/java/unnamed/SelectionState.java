/*
 * Holds four untyped state values; SelectionHolder fills every slot with a MutableValue that
 * starts false.
 */
package unnamed;

/** Four state holders kept together. */
public final class SelectionState {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SelectionState(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
