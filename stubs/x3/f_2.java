// Stand-in for kotlin.SynchronizedLazyImpl: a lazy value computed once under a lock.
package x3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class f_2<T> implements b_2<T> {
    private final Lazy<T> lazy;

    public f_2(Function0<? extends T> initializer) {
        // LazyKt.lazy is the synchronized mode.
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
