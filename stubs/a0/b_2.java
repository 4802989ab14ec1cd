// Stand-in for Koin helpers under shrunk names: the root scope of the started container and a definition's index key.
package a0;

import android.content.ComponentCallbacks;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class b_2 {
    private b_2() {
    }

    // Koin's ComponentCallbacks.getKoin().scopeRegistry.rootScope, from the started container.
    public static i5.h_2 F(ComponentCallbacks callbacks) {
        x4.b_2 koin = s4.b_2.r0;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.a.b;
    }

    // Koin's indexKey: "class:qualifier:scopeQualifier", with "" for no qualifier.
    public static String J(KClass<?> clazz, g5.b_2 qualifier, g5.b_2 scopeQualifier) {
        String qualifierValue = qualifier != null ? qualifier.value : "";
        return JvmClassMappingKt.getJavaClass(clazz).getName() + ':' + qualifierValue + ':' + scopeQualifier.value;
    }
}
