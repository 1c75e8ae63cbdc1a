package unnamed;

/** A part of the chrome was opened (hover enter). */
public class Opened implements Event {
}
