// Stand-in for kotlin.Pair: two values, first in a and second in b.
package x3;

public final class c<A, B> {
    public final A a;
    public final B b;

    public c(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
