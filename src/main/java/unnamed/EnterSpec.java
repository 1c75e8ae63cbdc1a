package unnamed;

/** How content enters (Compose EnterTransition). */
public final class EnterSpec {
    public final TransitionData data;

    public EnterSpec(TransitionData data) {
        this.data = data;
    }
}
