package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockDeleteAllTask implements Callable<Unit> {
    public final ClockDaoImpl dao;

    @Override
    public Unit call() {
        // No parameters to bind; the statement is run with executeUpdateDelete() as acquired.
        SupportSQLiteStatement acquire = this.dao.deleteAllAdapter.acquire();
        RoomDatabase database = this.dao.database;
        database.assertNotMainThread();
        RoomDatabase database2 = this.dao.database;
        database2.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The statement goes back to release() even when executeUpdateDelete() throws, after
            // endTransaction().
            this.dao.database.endTransaction();
            this.dao.deleteAllAdapter.release(acquire);
        }
    }

    public ClockDeleteAllTask(ClockDaoImpl dao) {
        this.dao = dao;
    }
}
