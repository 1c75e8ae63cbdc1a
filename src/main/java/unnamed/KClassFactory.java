/*
 * Gives Kotlin KClass references for Java classes through the Kotlin reflection runtime.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references (kotlin Reflection.getOrCreateKotlinClass). */
public final class KClassFactory {
    public static KClass create(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
