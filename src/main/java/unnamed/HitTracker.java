package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The modifier nodes each pointer hit (Compose HitPathTracker), told of the pointer's changes. */
public final class HitTracker {
    public final LinkedHashMap<Long, List<Object>> paths = new LinkedHashMap<>();

    /** The nodes the pointer hit now replace any it hit before. */
    public void addHitPath(long pointerId, HitResult result, boolean pruneOthers) {
        paths.put(pointerId, new ArrayList<>(result.entries));
    }

    /**
     * Each hit node that takes pointer events (EventPlaceable) gets the event; a pointer that is no
     * longer down then leaves. Returns whether any node got the event.
     */
    public boolean dispatch(InputEvent event, boolean inBounds) {
        boolean dispatched = false;
        PointerEvent pointerEvent = new PointerEvent(event.changes, event);
        for (Object item : event.changes) {
            PointerChange change = (PointerChange) item;
            List<Object> path = paths.get(change.id);
            if (path == null) {
                continue;
            }
            for (Object node : path) {
                if (node instanceof EventPlaceable) {
                    ((EventPlaceable) node).onEvent(pointerEvent);
                    dispatched = true;
                }
            }
            if (!change.pressed) {
                paths.remove(change.id);
            }
        }
        return dispatched;
    }
}
