package unnamed;

/** A flow that can take a context and buffering in place of a wrapping operator (FusibleFlow). */
public interface ChannelFlow extends Flow {
    ChannelFlow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
