/*
 * Callback receiving a ListEntry together with its integer position.
 */
package unnamed;

public interface IndexedConsumer {
    void accept(final ListEntry item, final int index);
}
