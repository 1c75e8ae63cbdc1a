/*
 * BaseDefault subclass whose single shared instance is created at class load.
 */
package unnamed;

public final class DefaultInstance extends BaseDefault {
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }
}
