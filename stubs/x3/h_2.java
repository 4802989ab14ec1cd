// Stand-in for kotlin.Unit under its shrunk name: the one "no value" object.
package x3;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
