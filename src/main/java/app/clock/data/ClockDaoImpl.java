/*
 * Implements the clock DAO on top of Room, where every method returns the result of
 * CoroutinesRoom.execute, which runs a Callable and resumes the given Continuation with its value.
 * Counts and full-table reads acquire a pooled RoomSQLiteQuery and read a Cursor. Inserts, updates
 * and deletes are handed to task objects. Those tasks reach back through their dao reference to
 * the database and to the adapters and shared statements built in the constructor.
 */
package app.clock.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClockDaoImpl implements ClockDao {
    public final RoomDatabase database;
    public final ClockInsertionAdapter insertAdapter;
    public final ClockUpdateAdapter updateAdapter;
    public final ClockDeleteQuery deleteAdapter;
    public final ClockDeleteAllQuery deleteAllAdapter;

    @Override
    public Object countClocks(Continuation<? super Integer> $completion) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM clocks", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        // Reads run outside a transaction with a CancellationSignal; writes below run in one,
        // without a signal.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {

            @Override
            public final Integer call() {

                Cursor _cursor = DBUtil.query(ClockDaoImpl.this.database, statement, false, null);
                try {
                    // An empty cursor yields 0; otherwise column 0 holds the COUNT result, so
                    // three stored clocks give 3.
                    int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to its pool, on success or
                    // failure, and the query must not be used after release().
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllClocks(Continuation<? super List<ClockData>> $completion) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM clocks", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        // ClockQueryTask now owns the query and releases it after mapping the rows, so it is not
        // released here.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new ClockQueryTask(this, statement), $completion);
    }

    /**
     * Each adapter and shared statement is built once on the given database and reused by every
     * call through the tasks.
     */
    public ClockDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ClockInsertionAdapter(__db);
        this.updateAdapter = new ClockUpdateAdapter(__db);
        this.deleteAdapter = new ClockDeleteQuery(__db);
        this.deleteAllAdapter = new ClockDeleteAllQuery(__db);
    }

    @Override
    public Object deleteById(String clockId, Continuation<? super Unit> $completion) {
        // The id becomes the single parameter of the shared delete statement; ClockDeleteTask
        // binds SQL NULL when it is null.
        return CoroutinesRoom.execute(this.database, true, new ClockDeleteTask(this, clockId), $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new ClockDeleteAllTask(this), $completion);
    }

    @Override
    public Object insertClock(ClockData clockData, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new ClockInsertTask(this, clockData), $completion);
    }

    @Override
    public Object updateClock(ClockData clockData, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new ClockUpdateTask(this, clockData), $completion);
    }
}
