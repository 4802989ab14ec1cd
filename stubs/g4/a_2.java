// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name; i() is the body.
package g4;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R i();

    // Kotlin callers and the library call invoke(), the app's classes implement i().
    @Override
    default R invoke() {
        return i();
    }
}
