// Stand-in for Material's ClearTextEndIconDelegate: the fields and hook the click handler uses.
package u2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    // Refreshes the end icon; this stand-in draws none.
    public void q() {
    }
}
