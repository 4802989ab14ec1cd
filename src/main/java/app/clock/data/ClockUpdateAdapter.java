/*
 * Maps a ClockData onto an update of the clocks row with a matching id, which ClockUpdateTask runs
 * inside its transaction. Every column, including id itself and extra from group, is rewritten
 * from the entity, and the same id selects the row, so an id that is not stored updates nothing.
 * UPDATE OR ABORT makes a constraint violation undo that statement's changes and fail.
 */
package app.clock.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClockUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClockData> {
    /**
     * Indexes 1 to 7 follow the SET list in createQuery(), and 8 feeds the WHERE clause.
     */
    public void bind(SupportSQLiteStatement statement, ClockData entity) {
        String str = entity.clockId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The int fields are widened to long and need no null branch, unlike the String and Long
        // fields around them.
        statement.bindLong(2, entity.clockType);
        Long l = entity.startTime;
        if (l == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, l.longValue());
        }
        Long l2 = entity.stopTime;
        if (l2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, l2.longValue());
        }
        statement.bindLong(5, entity.positionX);
        statement.bindLong(6, entity.positionY);
        String str2 = entity.group;
        if (str2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str2);
        }
        // Bound again for the WHERE clause
        String str3 = entity.clockId;
        if (str3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str3);
        }
    }

    public ClockUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `clocks` SET `id` = ?,`clock_type` = ?,`start_time` = ?,`stop_time` = ?,`position_x` = ?,`position_y` = ?,`extra` = ? WHERE `id` = ?";
    }
}
