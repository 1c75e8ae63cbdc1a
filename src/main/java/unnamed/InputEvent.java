package unnamed;

import android.view.MotionEvent;

/**
 * Pointer input as the platform gave it, or as ChangeProducer made it into changes (Compose
 * PointerInputEvent and InternalPointerEvent): its changes and the MotionEvent behind them.
 */
public final class InputEvent {
    public final ChangeList changes;
    public final MotionEvent motionEvent;

    public InputEvent(ChangeList changes, MotionEvent motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }
}
