package unnamed;

/** How content exits (Compose ExitTransition). */
public final class ExitSpec {
    public final TransitionData data;

    public ExitSpec(TransitionData data) {
        this.data = data;
    }
}
