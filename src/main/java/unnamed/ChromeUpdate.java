package unnamed;

/** An event the chrome applies at once when it is ready, or queues until then. */
public interface ChromeUpdate extends Event {
}
