package app.clock.data;

import a1.q_2;

public final class ClockUpdateAdapter extends a1.g_2 {
    /**
     * Indexes 1 to 7 follow the SET list in c(), and 8 feeds the WHERE clause.
     */
    public void e(e1.f_2 statement, ClockData entity) {
        String str = entity.clockId;
        if (str == null) {
            statement.l(1);
        } else {
            statement.G(str, 1);
        }
        statement.x(2, entity.clockType);
        Long l = entity.startTime;
        if (l == null) {
            statement.l(3);
        } else {
            statement.x(3, l.longValue());
        }
        Long l2 = entity.stopTime;
        if (l2 == null) {
            statement.l(4);
        } else {
            statement.x(4, l2.longValue());
        }
        statement.x(5, entity.positionX);
        statement.x(6, entity.positionY);
        String str2 = entity.group;
        if (str2 == null) {
            statement.l(7);
        } else {
            statement.G(str2, 7);
        }
        // Bound again for the WHERE clause
        String str3 = entity.clockId;
        if (str3 == null) {
            statement.l(8);
        } else {
            statement.G(str3, 8);
        }
    }

    public ClockUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        // OR ABORT undoes this statement on a constraint conflict. Matching no row is not an
        // error; the statement simply changes nothing.
        return "UPDATE OR ABORT `clocks` SET `id` = ?,`clock_type` = ?,`start_time` = ?,`stop_time` = ?,`position_x` = ?,`position_y` = ?,`extra` = ? WHERE `id` = ?";
    }
}
