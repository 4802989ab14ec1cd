// Stand-in for androidx.room.InvalidationTracker: nothing in the app observes table changes.
package androidx.room;

import java.util.Map;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, ?> viewTables, String... tableNames) {
    }
}
