/*
 * Builds a ChannelSegment from an id and the previous segment, and exposes this as one shared
 * function-reference instance, CREATE_SEGMENT, of arity 2.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends FunctionReference implements Function2 {
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, SegmentHolder.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    @Override
    public final Object invoke(Object id, Object previous) {
        long segmentId = ((Number) id).longValue();
        ChannelSegment prev = (ChannelSegment) previous;
        // prev and its stub must be non-null or this throws; the new segment reuses the stub of
        // prev.
        return new ChannelSegment(segmentId, prev, Objects.requireNonNull(prev.stub), 0);
    }

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
