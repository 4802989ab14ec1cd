// Stand-in for org.koin.core.definition.BeanDefinition: how to build one type in one scope.
package a5;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class a_2<T> {
    public final g5.b_2 a;
    public final KClass<?> b;
    /** The definition, called as d.invoke(scope, parameters). */
    public final Function2<i5.h_2, f5.a_2, T> d;

    @SuppressWarnings("unchecked")
    public a_2(g5.b_2 scopeQualifier, KClass<?> primaryType,
            Function2<? super i5.h_2, ? super f5.a_2, ? extends T> definition) {
        this.a = scopeQualifier;
        this.b = primaryType;
        this.d = (Function2<i5.h_2, f5.a_2, T>) definition;
    }

    @Override
    public String toString() {
        return "[Singleton:'" + JvmClassMappingKt.getJavaClass(b).getName() + "']";
    }
}
