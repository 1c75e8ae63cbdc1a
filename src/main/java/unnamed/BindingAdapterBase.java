package unnamed;

import java.util.LinkedHashMap;

/** Base of an adapter that binds values into a target map under keys made from their index. */
public abstract class BindingAdapterBase {
    public final BindingOwner owner;
    public final LinkedHashMap<String, Object> target = new LinkedHashMap<>();

    protected BindingAdapterBase() {
        this(null);
    }

    protected BindingAdapterBase(BindingOwner owner) {
        this.owner = owner;
    }

    public abstract void bind(int index, BindingValue value);
}
