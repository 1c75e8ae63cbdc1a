package unnamed;

/** Holder read by AppDefaults only to initialise it; flags carries nothing. */
public final class DefaultsHolder {
    /** Not a constant, so reading it does initialise the class. */
    public static final int flags;

    static {
        flags = 0;
    }
}
