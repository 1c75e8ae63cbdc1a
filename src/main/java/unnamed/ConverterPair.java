package unnamed;

/** A saver of a value class (Compose NonNullValueClassSaver). */
public final class ConverterPair extends TwoWayConverter {
    public ConverterPair(Function2 save, Function1 restore) {
        super(save, restore);
    }
}
