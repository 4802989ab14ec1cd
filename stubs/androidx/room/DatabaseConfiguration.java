// Stand-in for androidx.room.DatabaseConfiguration: what a generated database needs to open itself.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
    }
}
