package unnamed;

/** Places a measured child at the layout's origin: kind 1 in the lookahead pass, kind 2 when nothing animates. */
public final class PlaceChildAction implements Function1 {
    public final PlacedChild placed;
    public final int kind;

    public PlaceChildAction(PlacedChild placed, int kind) {
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        placed.place(0, 0, null);
        return Unit.INSTANCE;
    }
}
