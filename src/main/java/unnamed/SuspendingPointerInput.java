package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class SuspendingPointerInput {
	public static final PointerEvent EMPTY_POINTER_EVENT = new PointerEvent(EmptyList.INSTANCE, null);

	/**
	 * Adds a pointer input element with key and handler (no second key) to modifier.
	 */
	public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
		return modifier.then(new PointerInputElement(key, null, handler, 6));
	}
}
