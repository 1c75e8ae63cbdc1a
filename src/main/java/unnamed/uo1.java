package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class uo1 {
	public static final j41 a = new j41(ez.f, null);

	/**
	 * Wraps key and handler in a to1, with null and 6 fixed, and passes it to modifier.f.
	 */
	public static final qq0 a(qq0 modifier, Object key, PointerInputEventHandler handler) {
		return modifier.f(new to1(key, null, handler, 6));
	}
}
