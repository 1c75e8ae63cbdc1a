package unnamed;

/** What an enter or exit transition does (Compose TransitionData): its size change and scale, each or null. */
public final class TransitionData {
    public final SizeChangeSpec sizeChange;
    public final ScaleSpec scale;

    public TransitionData(SizeChangeSpec sizeChange, ScaleSpec scale) {
        this.sizeChange = sizeChange;
        this.scale = scale;
    }
}
