package unnamed;

/**
 * The size (kind 0) or offset (kind 1) of entering or exiting content in a visibility phase: the
 * target size, and no offset, since no transition here shrinks or moves the content.
 */
public final class SizeLambda implements Function1 {
    public final EnterExitTransitionNode node;
    public final long targetSize;
    public final int kind;

    public SizeLambda(EnterExitTransitionNode node, long targetSize, int kind) {
        this.node = node;
        this.targetSize = targetSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object phase) {
        return kind == 0 ? new IntSizeValue(targetSize) : new OffsetValue(0L);
    }
}
