package unnamed;

/** A mutable reference captured by a lambda (kotlin Ref.ObjectRef). */
public final class ValueBox {
    public Object value;
}
