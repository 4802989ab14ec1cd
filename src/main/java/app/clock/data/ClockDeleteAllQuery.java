package app.clock.data;

import a1.q_2;
import a1.u_2;

/**
 * No WHERE and no parameters; every row is removed.
 */
public final class ClockDeleteAllQuery extends u_2 {
    public ClockDeleteAllQuery(q_2 __db) {
        super(__db);
    }

    @Override
    public String c() {
        // Nothing is bound, so ClockDeleteAllTask can run the statement right after acquiring it.
        return "DELETE FROM clocks";
    }
}
