package unnamed;

/**
 * An empty callback: tag 29 is the dismiss request of the update dialog that may not be dismissed,
 * tag 18 the empty semantics block of a navigation item (as a Function1).
 */
public final class DismissCallback implements ClickHandler, Function1 {
    public final int tag;

    public DismissCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
