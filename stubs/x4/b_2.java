// Stand-in for org.koin.core.Koin: the container with its scopes, definitions and logger.
package x4;

import di.instance.InstanceFactory;
import di.instance.SingleInstanceFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.logger.EmptyLogger;
import org.koin.core.logger.Logger;

public final class b_2 {
    public final ScopeRegistry a = new ScopeRegistry(this);
    public final InstanceRegistry b = new InstanceRegistry();
    /** Replaced by the app before anything is logged. */
    public Logger c = new EmptyLogger();

    public final void a(List<e5.a_2> modules, boolean allowOverride) {
        for (e5.a_2 module : modules) {
            for (Map.Entry<String, InstanceFactory<?>> mapping : module.mappings.entrySet()) {
                String key = mapping.getKey();
                if (!allowOverride && b.b.containsKey(key)) {
                    throw new b5.b_2("Already existing definition for " + mapping.getValue().definition + " at " + key, 2);
                }
                b.b.put(key, mapping.getValue());
            }
            b.eager.addAll(module.b);
        }
    }

    /** Koin's ScopeRegistry: b is the root scope. */
    public static final class ScopeRegistry {
        public final i5.h_2 b;

        ScopeRegistry(b_2 koin) {
            this.b = new i5.h_2(h5.a_2.c, koin);
        }
    }

    /** Koin's InstanceRegistry: b maps index keys to factories. */
    public static final class InstanceRegistry {
        public final Map<String, InstanceFactory<?>> b = new ConcurrentHashMap<>();
        // Singles to create when the application starts.
        final HashSet<SingleInstanceFactory<?>> eager = new HashSet<>();
    }
}
