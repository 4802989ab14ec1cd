/*
 * Supplies the shared statement that empties the clocks table; ClockDeleteAllTask acquires, runs
 * and releases it.
 */
package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClockDeleteAllQuery extends SharedSQLiteStatement {
    public ClockDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM clocks";
    }
}
