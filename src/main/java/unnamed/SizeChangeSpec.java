package unnamed;

/** A size change of entering or exiting content (Compose ChangeSize): where the content is aligned, or null. */
public final class SizeChangeSpec {
    public final Alignment alignment;

    public SizeChangeSpec(Alignment alignment) {
        this.alignment = alignment;
    }
}
