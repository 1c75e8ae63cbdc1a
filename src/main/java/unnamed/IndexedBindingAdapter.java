/*
 * Binding adapter that stores each value's raw form in target, keyed by a key built from its
 * statement index.
 */
package unnamed;

public final class IndexedBindingAdapter extends BindingAdapterBase {
    public IndexedBindingAdapter() {}

    @Override
    public void bind(int statementIndex, BindingValue value) {
        BindingOps.put(target, KeyFactory.forIndex(statementIndex), value.raw());
    }

    public IndexedBindingAdapter(BindingOwner owner) {
        super(owner);
    }
}
