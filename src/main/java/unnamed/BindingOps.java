package unnamed;

import java.util.Map;

/** Puts a bound value into a binding adapter's target. */
public final class BindingOps {
    public static void put(Map<String, Object> target, String key, Object value) {
        target.put(key, value);
    }
}
