// Stand-in for Room's RoomSQLiteQuery (shrunk to a1.s_2): a read query without arguments.
package a1;

public final class s_2 {
    final String sql;

    private s_2(String sql) {
        this.sql = sql;
    }

    public static s_2 f(String sql) {
        return new s_2(sql);
    }

    /** The app's queries bind no arguments, so there is nothing pooled to hand back. */
    public void g() {
    }
}
