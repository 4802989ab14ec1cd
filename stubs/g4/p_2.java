// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name; e(a, b) is the body.
package g4;

import kotlin.jvm.functions.Function2;

public interface p_2<A, B, R> extends Function2<A, B, R> {
    R e(A a, B b);

    @Override
    default R invoke(A a, B b) {
        return e(a, b);
    }
}
