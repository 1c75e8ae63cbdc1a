package unnamed;

/** The ring of recent samples of a velocity tracker; index is where the next one goes. */
public final class SelectionCache {
    public final Sample[] samples = new Sample[20];
    public int index;
}
