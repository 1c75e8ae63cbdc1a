package unnamed;

/** A property read without arguments (kotlin KProperty0): get() and, as a function, invoke(). */
public interface ValueProperty extends Function0 {
    Object get();
}
