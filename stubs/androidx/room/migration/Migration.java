// Stand-in for androidx.room.migration.Migration: the app declares none, so only the type exists.
package androidx.room.migration;

public abstract class Migration {
}
