// Stand-in for Room's RoomSQLiteQuery: a read query without arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    /** The app's queries bind no arguments, so argumentCount is always 0. */
    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql);
    }

    /** Nothing is pooled, so there is nothing to hand back. */
    public void release() {
    }
}
