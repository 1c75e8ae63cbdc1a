package unnamed;

/** A request to reset the chrome overlay. */
public class Refresh implements Event {
}
