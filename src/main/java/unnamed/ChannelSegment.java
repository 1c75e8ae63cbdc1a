package unnamed;

/** A segment of a buffered channel's cell list: its id, the segment before it and the owning channel (stub). */
public final class ChannelSegment {
    public final long id;
    public final ChannelSegment prev;
    public final Object stub;
    public int pointers;

    public ChannelSegment(long id, ChannelSegment prev, Object stub, int pointers) {
        this.id = id;
        this.prev = prev;
        this.stub = stub;
        this.pointers = pointers;
    }
}
