package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class uo1 {
	public static final PointerEvent a = new PointerEvent(EmptyList.INSTANCE, null);

	/**
	 * Wraps key and handler in a to1, with null and 6 fixed, and passes it to modifier.f.
	 */
	public static final Modifier a(Modifier modifier, Object key, PointerInputEventHandler handler) {
		return modifier.then(new PointerInputElement(key, null, handler, 6));
	}
}
