// Stand-in for Material's DropdownMenuEndIconDelegate: the fields and hook the touch and dialog handlers use.
package u2;

public class j_2 {
    /** When the dropdown was last dismissed, in ms. */
    public long o;
    /** Whether the dropdown was dismissed just now. */
    public boolean m;

    // Shows or hides the dropdown; this stand-in has none.
    public void u() {
    }
}
