package app.clock.data;

import a1.q_2;
import a1.u_2;

/**
 * One parameter at index 1, bound by ClockDeleteTask.
 */
public final class ClockDeleteQuery extends u_2 {
    public ClockDeleteQuery(q_2 __db) {
        super(__db);
    }

    @Override
    public String c() {
        // "id=?" matches nothing when the bound value is NULL.
        return "DELETE FROM clocks where id=?";
    }
}
