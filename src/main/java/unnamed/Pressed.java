package unnamed;

/** A press started (it keeps the pressed state set until released). */
public class Pressed implements Event {
}
