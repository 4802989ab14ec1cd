package app.clock.data;

import a1.s_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClockQueryTask implements Callable<List<? extends ClockData>> {
    public final ClockDaoImpl dao;
    public final s_2 statement;

    @Override
    public List<? extends ClockData> call() {
        Cursor _cursor = a0.b_2.S(this.dao.database, this.statement);
        try {
            // Columns are looked up by name once, so the order from SELECT * does not matter.
            int columnId = a0.b_2.E(_cursor, "id");
            int columnClockType = a0.b_2.E(_cursor, "clock_type");
            int columnStartTime = a0.b_2.E(_cursor, "start_time");
            int columnStopTime = a0.b_2.E(_cursor, "stop_time");
            int columnPositionX = a0.b_2.E(_cursor, "position_x");
            int columnPositionY = a0.b_2.E(_cursor, "position_y");
            int columnGroup = a0.b_2.E(_cursor, "extra");
            // Sized from getCount; an empty table yields an empty list.
            List result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // NULL times stay null rather than becoming 0.
                ClockData item = new ClockData(_cursor.isNull(columnId) ? null : _cursor.getString(columnId), _cursor.getInt(columnClockType), _cursor.isNull(columnStartTime) ? null : Long.valueOf(_cursor.getLong(columnStartTime)), _cursor.isNull(columnStopTime) ? null : Long.valueOf(_cursor.getLong(columnStopTime)), _cursor.getInt(columnPositionX), _cursor.getInt(columnPositionY));
                // group is set after construction because the constructor does not take it.
                item.setGroup(_cursor.isNull(columnGroup) ? null : _cursor.getString(columnGroup));
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when a row fails to map, closing the cursor before g().
            _cursor.close();
            this.statement.g();
        }
    }

    public ClockQueryTask(ClockDaoImpl dao, s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
