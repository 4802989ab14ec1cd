// Stand-in for Koin-android's androidContext module for a plain Context: one Context single.
package u4;

import android.content.Context;

import di.instance.SingleInstanceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class d_2 implements Function1<e5.a_2, Unit> {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke(e5.a_2 module) {
        g5.b_2 scope = h5.a_2.c;
        a5.a_2<Context> definition = new a5.a_2<>(scope, Reflection.getOrCreateKotlinClass(Context.class),
                (s, p) -> context);
        SingleInstanceFactory<Context> factory = new SingleInstanceFactory<>(definition);
        module.a(a0.b_2.J(definition.b, null, scope), factory, false);
        if (module.a) {
            module.b.add(factory);
        }
        return Unit.INSTANCE;
    }
}
