package unnamed;

/** A layer content is recorded into and drawn from (Compose GraphicsLayer): the block runs as it is recorded. */
public final class SelectionOwner {
    public long size;
    public Function1 content;

    public void record(long size, Function1 block, DrawScope scope) {
        this.size = size;
        this.content = block;
        block.invoke(scope);
    }
}
