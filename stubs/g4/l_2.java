// Stand-in for kotlin.jvm.functions.Function1 under its shrunk name; g(p) is the body.
package g4;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R g(P p);

    @Override
    default R invoke(P p) {
        return g(p);
    }
}
