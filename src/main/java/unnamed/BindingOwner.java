package unnamed;

/** What a binding adapter binds for. */
public interface BindingOwner {
}
