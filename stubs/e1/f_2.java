// Stand-in for androidx.sqlite's SupportSQLiteStatement (shrunk to e1.f_2) over SQLiteStatement.
package e1;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void l(int index) {
        statement.bindNull(index);
    }

    /** Value first, index second, as the app's adapters call it. */
    public void G(String value, int index) {
        statement.bindString(index, value);
    }

    public void x(int index, long value) {
        statement.bindLong(index, value);
    }

    public int i() {
        return statement.executeUpdateDelete();
    }

    public long J() {
        return statement.executeInsert();
    }

    public void clearBindings() {
        statement.clearBindings();
    }
}
