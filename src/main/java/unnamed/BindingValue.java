package unnamed;

/** A value to bind; raw() is its stored form. */
public interface BindingValue {
    Object raw();
}
