/*
 * Base for factories that keep a definition and produce an instance for a ClockBinding context.
 */
package di.instance;

import binding.ClockBinding;

public abstract class InstanceFactory<T> {
    public final a5.a_2<T> definition;

    public InstanceFactory(a5.a_2<T> definition) {
        this.definition = definition;
    }

    public abstract T create(ClockBinding context);
}
