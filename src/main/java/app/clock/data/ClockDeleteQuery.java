/*
 * Supplies the shared statement that deletes clocks by id; ClockDeleteTask binds its one parameter
 * before running it.
 */
package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClockDeleteQuery extends SharedSQLiteStatement {
    public ClockDeleteQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM clocks where id=?";
    }
}
