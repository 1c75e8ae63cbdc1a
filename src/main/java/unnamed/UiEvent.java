package unnamed;

/** An event EventForwarder appends to an ObjectVector. */
public interface UiEvent {
}
