package unnamed;

/** Base of a bound property reference (kotlin PropertyReference0): the receiver and what it names. */
public abstract class PropertyRef implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /** The reflected property. */
    public abstract ReflectedCallable getDescriptor();

    @Override
    public String toString() {
        return "property " + name;
    }
}
