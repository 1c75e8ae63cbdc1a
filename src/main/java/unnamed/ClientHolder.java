/*
 * Holds one shared provided local whose default comes from StringTableBuilder(13).
 */
package unnamed;

public abstract class ClientHolder {
    public static final ProvidableLocal client;

    static {
        client = new ProvidableLocal(new StringTableBuilder(13));
    }
}
