package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockInsertTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final ClockData clock;

    @Override
    public Unit call() {
        RoomDatabase database = this.dao.database;
        // assertNotMainThread() and beginTransaction() run before the try, so endTransaction() only
        // runs once both have returned.
        database.assertNotMainThread();
        RoomDatabase database2 = this.dao.database;
        database2.beginTransaction();
        try {
            ClockInsertionAdapter adapter = this.dao.insertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.clock);
                statement.executeInsert();
            } finally {
                // The statement is handed back to release() even when binding or executeInsert() throws.
                adapter.release(statement);
            }
            // Reached only when binding and executeInsert() finish without throwing.
            this.dao.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public ClockInsertTask(ClockDaoImpl dao, ClockData clock) {
        this.dao = dao;
        this.clock = clock;
    }
}
