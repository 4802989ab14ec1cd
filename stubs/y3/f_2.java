// Stand-in for kotlin.collections.CollectionsKt: toList and joinToString.
package y3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    public static <T> List<T> E(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    // The caller passes only the separator; the other arguments keep joinToString's defaults.
    public static <T> String C(Iterable<? extends T> iterable, CharSequence separator,
            Function1<? super T, ? extends CharSequence> transform, int defaultsMask) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", transform);
    }
}
