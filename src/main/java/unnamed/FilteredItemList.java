/*
 * Builds a list of the items in a flattened group tree that pass a predicate, keeping the root
 * group's source beside it.
 */
package unnamed;

import java.util.List;

public final class FilteredItemList {
    public final SourceList source;
    public final ItemList filtered;

    public FilteredItemList(SourceGroup rootGroup, ItemPredicate predicate) {
        source = rootGroup.source;
        List flatGroups = SourceGroup.flatten(4, rootGroup);
        // The capacity is the flattened group count, the most items that can pass.
        filtered = new ItemList(flatGroups.size());
        int size = flatGroups.size();
        for (int i = 0; i < size; i++) {
            SourceGroup group = (SourceGroup) flatGroups.get(i);
            if (predicate.test(group.item)) {
                filtered.add(group.item);
            }
        }
    }
}
