// Stand-in for a shrunk ViewPropertyAnimatorCompat (i0.j0_2): only the value type of z_2's map.
package i0;

public final class j0_2 {
}
