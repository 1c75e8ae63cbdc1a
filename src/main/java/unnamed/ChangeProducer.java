package unnamed;

import java.util.HashMap;

/**
 * Turns platform pointer input into changes (Compose PointerInputChangeEventProducer): each change
 * gets the position and pressed state its pointer had in the previous event.
 */
public final class ChangeProducer {
    private final HashMap<Long, PointerChange> previous = new HashMap<>();

    public InputEvent produce(InputEvent event, InputContext context) {
        ChangeList changes = new ChangeList();
        for (Object item : event.changes) {
            PointerChange change = (PointerChange) item;
            PointerChange last = previous.get(change.id);
            changes.add(new PointerChange(change.id, change.position, change.pressed,
                    last != null ? last.position : change.position, last != null && last.pressed, change.type));
        }
        previous.clear();
        for (Object item : changes) {
            previous.put(((PointerChange) item).id, (PointerChange) item);
        }
        return new InputEvent(changes, event.motionEvent);
    }
}
