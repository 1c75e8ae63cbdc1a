package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputPolicy {
    public static final CoroutineUtils DEFAULT_POLICY = InputPolicies.DEFAULT;

    /**
     * True for an empty list or when every change has type 2. Otherwise the first other change
     * decides: a mouse next event, else a touchpad one.
     */
    public static final boolean isPointerOnly(PointerEvent input) {
        List list = input.events;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerChange pointerChange = (PointerChange) list.get(i);
            if (pointerChange.type == 2) {
                continue;
            }
            // 8194 = mouse source, 1048584 = touchpad source
            InputEvent next = input.nextEvent();
            if (next == null || !next.isFromSource(8194)) {
                InputEvent next2 = input.nextEvent();
                if (next2 == null || !next2.isFromSource(1048584)) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
