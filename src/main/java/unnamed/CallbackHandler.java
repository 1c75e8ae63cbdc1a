package unnamed;

/** The handler a CallbackHolder exposes. */
public interface CallbackHandler {
}
