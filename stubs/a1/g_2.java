// Stand-in for Room's entity insertion/update adapter base (shrunk to a1.g_2).
package a1;

public abstract class g_2 extends u_2 {
    /** kind tells insertion (1) from update (0) adapters; both simply run their statement. */
    public g_2(q_2 database, int kind) {
        super(database);
    }
}
