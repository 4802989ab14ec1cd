// Stand-in for androidx.room.RoomOpenHelper: creates the tables and checks the schema on open.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate) {
        // ClockDatabase is version 1; @Database is not kept at run time, so the version is fixed here.
        super(1);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(f1.c db) {
        delegate.createAllTables(db);
        validate(db);
    }

    @Override
    public void onOpen(f1.c db) {
        validate(db);
    }

    private void validate(f1.c db) {
        ValidationResult result = delegate.a(db);
        if (!result.valid) {
            throw new IllegalStateException("The database schema does not match the app's: " + result.message);
        }
    }

    public abstract static class Delegate {
        /** Compares the tables found in db with the expected schema. */
        public abstract ValidationResult a(f1.c db);

        public abstract void createAllTables(f1.c db);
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
