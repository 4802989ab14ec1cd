// Stand-in for Koin-android's androidContext module for an Application: one single, bound as Application and Context.
package u4;

import android.app.Application;
import android.content.Context;

import di.instance.SingleInstanceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class b_2 implements Function1<e5.a_2, Unit> {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke(e5.a_2 module) {
        g5.b_2 scope = h5.a_2.c;
        a5.a_2<Application> definition = new a5.a_2<>(scope, Reflection.getOrCreateKotlinClass(Application.class),
                (s, p) -> (Application) context);
        SingleInstanceFactory<Application> factory = new SingleInstanceFactory<>(definition);
        // The same single answers for both types, so there is one Application object.
        module.a(a0.b_2.J(definition.b, null, scope), factory, false);
        module.a(a0.b_2.J(Reflection.getOrCreateKotlinClass(Context.class), null, scope), factory, false);
        if (module.a) {
            module.b.add(factory);
        }
        return Unit.INSTANCE;
    }
}
