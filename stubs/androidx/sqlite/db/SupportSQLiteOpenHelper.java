// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper: opens the database and hands it out.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {
    /** The writable database, opened (and created or validated) on first use. */
    SupportSQLiteDatabase getWritableDatabase();

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
