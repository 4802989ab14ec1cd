// Stand-in for androidx.room.RoomOpenHelper: creates the tables and checks the schema on open.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate) {
        // ClockDatabase is version 1; @Database is not kept at run time, so the version is fixed here.
        super(1);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        validate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        validate(db);
    }

    private void validate(SupportSQLiteDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.valid) {
            throw new IllegalStateException("The database schema does not match the app's: " + result.message);
        }
    }

    public abstract static class Delegate {
        /** Compares the tables found in db with the expected schema. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);

        public abstract void createAllTables(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final String message;
        public final boolean valid;

        public ValidationResult(String message, boolean valid) {
            this.message = message;
            this.valid = valid;
        }
    }
}
