// Stand-in for org.koin.core.module.Module: index key to factory, plus the singles made at start.
package e5;

import di.instance.InstanceFactory;
import di.instance.SingleInstanceFactory;

import java.util.HashMap;
import java.util.HashSet;

public final class a_2 {
    /** createdAtStart: every single of this module goes in b. */
    public final boolean a;
    public final HashSet<SingleInstanceFactory<?>> b = new HashSet<>();
    public final HashMap<String, InstanceFactory<?>> mappings = new HashMap<>();

    public a_2(boolean createdAtStart) {
        this.a = createdAtStart;
    }

    public final void a(String key, InstanceFactory<?> factory, boolean allowOverride) {
        if (!allowOverride && mappings.containsKey(key)) {
            throw new b5.b_2("Already existing definition for " + factory.definition + " at " + key, 2);
        }
        mappings.put(key, factory);
    }
}
