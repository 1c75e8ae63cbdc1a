package unnamed;

/** The animation specs of the transform origin and of the offset of entering or exiting content: here a jump. */
public final class TransitionSpecs implements Function1 {
    public static final TransitionSpecs origin = new TransitionSpecs();
    public static final TransitionSpecs offset = new TransitionSpecs();

    private TransitionSpecs() {
    }

    @Override
    public Object invoke(Object segment) {
        return Transitions.NONE;
    }
}
