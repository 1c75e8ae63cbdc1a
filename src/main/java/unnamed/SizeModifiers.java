package unnamed;

/** Another name of the Sizes modifiers (its static members are inherited). */
public class SizeModifiers extends Sizes {
}
