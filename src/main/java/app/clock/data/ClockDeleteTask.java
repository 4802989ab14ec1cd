package app.clock.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockDeleteTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final String clockId;

    @Override
    public Unit call() {
        // Binding happens before assertNotMainThread() and beginTransaction(). A failure here
        // happens before either and skips the finally, so release() never gets the statement.
        SupportSQLiteStatement acquire = this.dao.deleteAdapter.acquire();
        String str = this.clockId;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase database = this.dao.database;
        database.assertNotMainThread();
        RoomDatabase database2 = this.dao.database;
        database2.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            Unit result = Unit.INSTANCE;
            return result;
        } finally {
            // endTransaction() comes before release(), so the statement is returned only after the
            // outer call ends.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(acquire);
        }
    }

    public ClockDeleteTask(ClockDaoImpl dao, String clockId) {
        this.dao = dao;
        this.clockId = clockId;
    }
}
