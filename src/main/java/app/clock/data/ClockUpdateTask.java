package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockUpdateTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final ClockData clock;

    @Override
    public Unit call() {
        RoomDatabase database = this.dao.database;
        // Same order as ClockInsertTask, but the statement is run with executeUpdateDelete() instead
        // of executeInsert().
        database.assertNotMainThread();
        RoomDatabase database2 = this.dao.database;
        database2.beginTransaction();
        try {
            ClockUpdateAdapter adapter = this.dao.updateAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.clock);
                statement.executeUpdateDelete();
            } finally {
                // The statement is released before setTransactionSuccessful(), even on failure.
                adapter.release(statement);
            }
            // Skipped when binding or executeUpdateDelete() throws; endTransaction() in the outer
            // finally still runs.
            this.dao.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public ClockUpdateTask(ClockDaoImpl dao, ClockData clock) {
        this.dao = dao;
        this.clock = clock;
    }
}
