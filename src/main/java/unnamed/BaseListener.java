package unnamed;

/** Base of listener interfaces. */
public interface BaseListener {
}
