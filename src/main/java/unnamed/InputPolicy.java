/*
 * Holds a default policy and a check on the source device of a pointer event.
 */
package unnamed;

import android.view.InputDevice;
import android.view.InputEvent;

import java.util.List;

public abstract class InputPolicy {
    public static final CoroutineUtils DEFAULT_POLICY = InputPolicies.DEFAULT;

    /**
     * Changes of type 2 are skipped, and the first other change decides the result. It is true
     * when input.nextEvent() reports a mouse source or, on a second call, a touchpad source. An
     * empty list, or one with only type 2 changes, returns true.
     */
    public static final boolean isPointerOnly(PointerEvent input) {
        List list = input.events;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerChange pointerChange = (PointerChange) list.get(i);
            if (pointerChange.type == 2) {
                continue;
            }
            InputEvent next = input.nextEvent();
            if (next == null || !next.isFromSource(InputDevice.SOURCE_MOUSE)) {
                InputEvent nextForTouchpad = input.nextEvent();
                if (nextForTouchpad == null || !nextForTouchpad.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
