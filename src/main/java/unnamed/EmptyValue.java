package unnamed;

/** Stands in for the Compose runtime's Composer.Empty type: the value of a slot nothing was remembered in. */
public final class EmptyValue {
    EmptyValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
