package unnamed;

/** Draw blocks of a SelectionHandler: kind 15 draws the node's content (second = the PlaceScope), kind 16 runs the inner block (second). */
public final class CachedDispatcherWrapper implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CachedDispatcherWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object drawScope) {
        if (kind == 15) {
            ((PlaceScope) second).begin();
        } else {
            ((Function1) second).invoke(drawScope);
        }
        return Unit.INSTANCE;
    }
}
