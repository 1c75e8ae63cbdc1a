package unnamed;

/** A scroll (drag) started. */
public class Scrolled implements Event {
}
