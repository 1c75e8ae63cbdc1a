package unnamed;

/**
 * Stands in for the Compose runtime's ProvidableCompositionLocal (staticCompositionLocalOf): a key
 * read with Composer.consume; where nothing provides it, its default (made once) is used.
 */
public final class ProvidableLocal {
    /** Stands in for Compose's ProvidedValue: `local provides value`. */
    public static final class Provided {
        public final Object local;
        public final Object value;

        public Provided(Object local, Object value) {
            this.local = local;
            this.value = value;
        }
    }

    private final Function0 defaultFactory;
    private Object defaultValue = Remembered.EMPTY;

    public ProvidableLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Provided provides(Object value) {
        return new Provided(this, value);
    }

    synchronized Object defaultValue() {
        if (defaultValue == Remembered.EMPTY) {
            defaultValue = defaultFactory.invoke();
        }
        return defaultValue;
    }
}
