// Stand-in for Room's RoomDatabase core (shrunk to a1.q_2): thread check, transactions, queries.
package a1;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class q_2 {
    /** Set once by RoomDatabase.Builder.build(); opened lazily on first I(). */
    protected volatile SupportSQLiteOpenHelper openHelper;

    /** Like Room, refuses database work on the main thread. */
    public void a() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    public void k() {
        a();
        f().I().beginTransaction();
    }

    public void l() {
        f().I().endTransaction();
    }

    public SupportSQLiteOpenHelper f() {
        return openHelper;
    }

    public Cursor query(s_2 query, CancellationSignal signal) {
        a();
        return f().I().query(query.sql, signal);
    }
}
