package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stands in for the Compose runtime's SnapshotStateKt.mutableStateOf, plus kotlin's setOf (an R8-merged holder). */
public class StateUtils {
    public static Object mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    public static Set setOf(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
