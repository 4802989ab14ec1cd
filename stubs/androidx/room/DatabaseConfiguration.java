// Stand-in for androidx.room.DatabaseConfiguration: what a generated database needs to open itself.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c_3;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory) {
        this.a = context;
        this.b = name;
        this.c_3 = factory;
    }
}
