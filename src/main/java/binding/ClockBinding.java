package binding;

/**
 * What a factory gets when it builds an instance: the container, the scope asking, and the
 * parameters given (null when none were).
 */
public final class ClockBinding {
    public final x4.b_2 koin;
    public final i5.h_2 scope;
    public final f5.a_2 parameters;

    public ClockBinding(x4.b_2 koin, i5.h_2 scope, f5.a_2 parameters) {
        this.koin = koin;
        this.scope = scope;
        this.parameters = parameters;
    }
}
