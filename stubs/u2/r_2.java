// Stand-in for Material's PasswordToggleEndIconDelegate: the fields and hook the click handler uses.
package u2;

import android.widget.EditText;

public class r_2 {
    // An EditText: the click handler restores the selection with setSelection.
    public EditText f;

    // Refreshes the end icon; this stand-in draws none.
    public void q() {
    }
}
