/*
 * Runs the delegate's finish step and then stops by throwing, so execute never returns normally.
 */
package unnamed;

public final class FailingAction extends NodeOps {

    public final Task delegate;

    public FailingAction(final Task delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        try {
            this.delegate.finish();
            // Even when finish succeeds, HaltException is thrown, and the catch below rethrows it
            // unchecked.
            throw new HaltException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
