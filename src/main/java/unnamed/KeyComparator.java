/*
 * Orders LayoutItems by the value keySelector gives for each key: ascending for order 0 or 1,
 * descending for 2 or any other value.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {

    public final int order;

    public final IndexLookup keySelector;

    public KeyComparator(IndexLookup keySelector, int order) {
        this.order = order;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (order) {
            case 0:
                return CloseHelper.compareValues(keySelector.lookup(((LayoutItem) left).key), keySelector.lookup(((LayoutItem) right).key));
            case 1:
                return CloseHelper.compareValues(keySelector.lookup(((LayoutItem) left).key), keySelector.lookup(((LayoutItem) right).key));
            case 2:
                // Swapping right and left reverses the comparison, so larger keys sort first.
                return CloseHelper.compareValues(keySelector.lookup(((LayoutItem) right).key), keySelector.lookup(((LayoutItem) left).key));
            default:
                return CloseHelper.compareValues(keySelector.lookup(((LayoutItem) right).key), keySelector.lookup(((LayoutItem) left).key));
        }
    }
}
