package unnamed;

/** The restore function of the float saver (see FromVectorA). */
public final class FloatVectorizer extends FromVectorA {
    public static final FloatVectorizer INSTANCE = new FloatVectorizer();

    private FloatVectorizer() {
        super(0);
    }
}
