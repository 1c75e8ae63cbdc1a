package unnamed;

/** Colour producers (Compose ColorProducer) by kind: 3 gives the colour of the AnimatedSpec it was made for. */
public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Object captured;

    public IndexedCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return new Color(((AnimatedSpec) captured).color);
        }
        throw new IllegalArgumentException("colour producer kind " + kind);
    }
}
