/*
 * Function reference that adds each UiEvent it is invoked with to the ObjectVector held as its
 * receiver, then returns Unit.
 */
package unnamed;

public final class EventForwarder extends FunctionReference implements SettingsUpdate {
    @Override
    public Object invoke(Object argument) {
        UiEvent event = (UiEvent) argument;
        ((ObjectVector) this.receiver).add(event);
        return Unit.INSTANCE;
    }

    public EventForwarder(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
