// Stand-in for androidx.sqlite's SupportSQLiteDatabase (shrunk to f1.c) over SQLiteDatabase.
package f1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import e1.f_2;

public final class c {
    private final SQLiteDatabase db;

    public c(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor c(String sql) {
        return query(sql, null);
    }

    public Cursor query(String sql, CancellationSignal signal) {
        return db.rawQuery(sql, null, signal);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** setTransactionSuccessful */
    public void z() {
        db.setTransactionSuccessful();
    }
}
