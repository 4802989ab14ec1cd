// Stand-in for androidx.sqlite's SupportSQLiteDatabase over SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * A final class forwarding each call to one SQLiteDatabase; in androidx SupportSQLiteDatabase is
 * an interface.
 */
public final class SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String sql) {
        return query(sql, null);
    }

    public Cursor query(String sql, CancellationSignal signal) {
        return db.rawQuery(sql, null, signal);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }
}
