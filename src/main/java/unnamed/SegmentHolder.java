package unnamed;

/** The buffered-channel constants (BufferedChannelKt): the segment that stands for none. */
public final class SegmentHolder {
    public static final ChannelSegment emptySegment = new ChannelSegment(-1L, null, null, 0);
}
