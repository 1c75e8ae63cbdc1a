/*
 * A property accessor whose get reads from the receiver: kinds 0 and other values return a State's
 * value, and kind 1 returns the receiver's simple class name.
 */
package unnamed;

public final class ValueAccessor extends PropertyRef implements ValueProperty {

    public final int kind;

    public ValueAccessor(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final ReflectedCallable getDescriptor() {
        // The accessor serves as its own descriptor.
        return this;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.receiver;
        switch(kind) {
            case 0:
                return ((State) target).getValue();
            case 1:
                // This is reflection on the runtime class, so for kind 1 a subclass receiver gives
                // the subclass name.
                return target.getClass().getSimpleName();
            default:
                return ((State) target).getValue();
        }
    }
}
