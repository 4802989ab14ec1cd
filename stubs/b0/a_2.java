// Stand-in for a shrunk ColorUtils (b0.a_2): colour arithmetic.
package b0;

public class a_2 {
    /** setAlphaComponent: the colour with its alpha replaced. */
    public static int d(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
