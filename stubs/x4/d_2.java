// Stand-in for org.koin.core.KoinApplication: the container being set up.
package x4;

import binding.ClockBinding;

import di.instance.SingleInstanceFactory;

public final class d_2 {
    public final b_2 a = new b_2();
    /** Whether a module may replace a definition already loaded. */
    public boolean b = true;

    // createEagerInstances: builds the singles marked createdAtStart, once.
    public final void a() {
        for (SingleInstanceFactory<?> factory : a.b.eager) {
            factory.create(new ClockBinding(a, a.a.b, null));
        }
        a.b.eager.clear();
    }
}
