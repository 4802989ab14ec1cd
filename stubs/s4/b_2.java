// Stand-in for merged Kotlin/Koin top-level helpers: lazy, listOf, and the global container slot.
package s4;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    /** Held while the container is started, so only one start wins. */
    public static final Object q0 = new Object();
    /** The started container; null until started. */
    public static x4.b_2 r0;

    private b_2() {
    }

    public static <T> x3.b_2<T> l(Function0<? extends T> initializer) {
        return new x3.f_2<>(initializer);
    }

    public static <T> List<T> m(T element) {
        return CollectionsKt.listOf(element);
    }
}
