// Stand-in for androidx.room.RoomDatabase: the base the generated ClockDatabase_Impl fills in.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    /** Set once by Builder.build(); opened lazily on first getWritableDatabase(). */
    protected volatile SupportSQLiteOpenHelper openHelper;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract List<Migration> getAutoMigrations(Map<Class<?>, Object> autoMigrationSpecs);

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /** Like Room, refuses database work on the main thread. */
    public void assertNotMainThread() {
        // The library skips this check when the builder allowed main-thread queries. This stub's
        // builder has no such option, so the check applies on every call.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().beginTransaction();
    }

    public void endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction();
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return getOpenHelper().getWritableDatabase().query(query.sql, signal);
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Creates the generated "<class>_Impl"; the database file opens on first use. */
        public T build() {
            String implName = klass.getName() + "_Impl";
            T db;
            try {
                db = klass.cast(Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + implName, e);
            }
            db.openHelper = db.createOpenHelper(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory()));
            return db;
        }
    }
}
