package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * A pointer event as a node receives it (Compose PointerEvent): events holds its changes
 * (PointerChange), one per pointer; internalEvent is the input event it came from, or null.
 */
public final class PointerEvent {
    public final List events;
    public final InputEvent internalEvent;

    public PointerEvent(List events, InputEvent internalEvent) {
        this.events = events;
        this.internalEvent = internalEvent;
    }

    /** The platform event behind this event, or null (Compose motionEvent): a getter, each call gives the same. */
    public MotionEvent nextEvent() {
        return internalEvent != null ? internalEvent.motionEvent : null;
    }

    /** Whether every change of this event was consumed. */
    public boolean isConsumed() {
        for (Object change : events) {
            if (!((PointerChange) change).isConsumed()) {
                return false;
            }
        }
        return true;
    }
}
