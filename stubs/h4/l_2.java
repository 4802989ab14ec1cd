// Stand-in for kotlin.jvm.internal.Reflection: Class to KClass.
package h4;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class l_2 {
    private l_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
