package unnamed;

/** An entry an IndexedConsumer receives. */
public interface ListEntry {
}
