package unnamed;

/** Stands in for the Compose runtime's State<T>: a value read during composition. */
public interface State {
    Object getValue();
}
