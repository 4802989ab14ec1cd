// Stand-in for org.koin.core.scope.Scope: gets instances from the container's definitions.
package i5;

import binding.ClockBinding;

import di.instance.InstanceFactory;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class h_2 {
    private final g5.b_2 scopeQualifier;
    private final x4.b_2 koin;

    public h_2(g5.b_2 scopeQualifier, x4.b_2 koin) {
        this.scopeQualifier = scopeQualifier;
        this.koin = koin;
    }

    /**
     * Looks only in the container's registry; Koin's Scope also tries injected parameters and
     * linked scopes before throwing.
     */
    public final Object a(g5.b_2 qualifier, KClass<?> clazz, Function0<f5.a_2> parameters) {
        String key = a0.b_2.J(clazz, qualifier, scopeQualifier);
        InstanceFactory<?> factory = koin.b.b.get(key);
        if (factory == null) {
            throw new b5.b_2("No definition found for class:'" + JvmClassMappingKt.getJavaClass(clazz).getName() + "'"
                    + (qualifier != null ? " & qualifier:'" + qualifier + "'" : "") + ". Check your definitions!", 3);
        }
        f5.a_2 params = parameters != null ? parameters.invoke() : null;
        return factory.create(new ClockBinding(koin, this, params));
    }
}
