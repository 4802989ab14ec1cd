/*
 * Runs the query over the clocks table and turns each cursor row into a ClockData, returning them
 * in cursor order in a new list. It receives a query already acquired by ClockDaoImpl.getAllClocks
 * and owns it from then on. An empty table gives an empty list.
 */
package app.clock.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClockQueryTask implements Callable<List<ClockData>> {
    public final ClockDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<ClockData> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name once, before the loop, so their order in the result does
            // not matter; a missing column throws before any row is read.
            int columnId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int columnClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_type");
            int columnStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int columnStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
            int columnPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
            int columnPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
            int columnGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            // getCount() only sizes the list up front; rows are added as moveToNext() steps
            // forward from before the first row.
            List result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable columns are checked with isNull so SQL NULL becomes a null String or
                // Long, while the int columns are read directly.
                ClockData item = new ClockData(_cursor.isNull(columnId) ? null : _cursor.getString(columnId), _cursor.getInt(columnClockType), _cursor.isNull(columnStartTime) ? null : Long.valueOf(_cursor.getLong(columnStartTime)), _cursor.isNull(columnStopTime) ? null : Long.valueOf(_cursor.getLong(columnStopTime)), _cursor.getInt(columnPositionX), _cursor.getInt(columnPositionY));
                // group is not a constructor argument, so it is filled from the extra column after
                // construction.
                item.setGroup(_cursor.isNull(columnGroup) ? null : _cursor.getString(columnGroup));
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when a row fails to map, closing the cursor before release().
            _cursor.close();
            this.statement.release();
        }
    }

    public ClockQueryTask(ClockDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
