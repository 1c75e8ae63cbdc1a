/*
 * A modifier node that passes consumed pointer events to its selection delegate and calls select
 * with null on detach. On placement it schedules a wrapped callback on the owner of the delegate,
 * using the size of the placed frame.
 */
package unnamed;

import java.util.Objects;

public final class SelectionHandler extends ModifierNode implements Detachable, EventPlaceable {
    public SelectionDelegate delegate;

    @Override
    public final void onDetached() {
        delegate.select(null);
    }

    @Override
    public final void onPlace(PlaceScope placeable) {
        placeable.begin();
        SelectionOwner selectionOwner = delegate.owner;
        // The scheduled callback nests this wrapper inside a second one that holds the coordinator
        // of this node.
        CachedDispatcherWrapper cachedDispatcherWrapper = new CachedDispatcherWrapper(15, this, placeable);
        long intSize = TimeUtils.toIntSize(placeable.frame.getSize());
        // Throws NullPointerException before scheduling if the delegate has no owner.
        Objects.requireNonNull(selectionOwner);
        Coordinator coordinator = NodeUtils.coordinatorOf(this);
        placeable.schedule(selectionOwner, intSize, new CachedDispatcherWrapper(16, coordinator, cachedDispatcherWrapper));
    }

    @Override
    public final void onEvent(PointerEvent pointerEvent) {
        // Only consumed events reach the delegate; unconsumed ones are ignored.
        if (pointerEvent.isConsumed()) {
            delegate.select(pointerEvent);
        }
    }
}
