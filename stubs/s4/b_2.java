// Stand-in for Koin's global context: the started container and the lock its start takes.
package s4;

public final class b_2 {
    /** Held while the container is started, so only one start wins. */
    public static final Object q0 = new Object();
    /** The started container; null until started. */
    public static x4.b_2 r0;

    private b_2() {
    }
}
