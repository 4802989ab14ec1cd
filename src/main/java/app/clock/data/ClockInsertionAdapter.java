/*
 * Maps a ClockData onto an insert into the clocks table, which ClockInsertTask runs inside its
 * transaction, with group going to the extra column. Because the statement is INSERT OR REPLACE, a
 * stored row that conflicts with the new one on a uniqueness constraint is replaced instead of
 * failing the insert.
 */
package app.clock.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClockInsertionAdapter extends EntityInsertionAdapter<ClockData> {
    /**
     * Parameter indexes 1 to 7 follow the column list in createQuery(); any null field binds SQL
     * NULL.
     */
    public void bind(SupportSQLiteStatement statement, ClockData entity) {
        String str = entity.clockId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // clockType and the positions are ints widened to long for bindLong, and they have no null
        // branch because they cannot be null.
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
    }

    public ClockInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `clocks` (`id`,`clock_type`,`start_time`,`stop_time`,`position_x`,`position_y`,`extra`) VALUES (?,?,?,?,?,?,?)";
    }
}
