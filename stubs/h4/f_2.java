// Stand-in for kotlin.jvm.internal.Lambda: the base of the app's function objects.
package h4;

import kotlin.jvm.internal.Lambda;

// Generic like Lambda, so a raw subclass may also implement a raw g4 function interface.
public abstract class f_2<R> extends Lambda<R> {
    public f_2(int arity) {
        super(arity);
    }
}
