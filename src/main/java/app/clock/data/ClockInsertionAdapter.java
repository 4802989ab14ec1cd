package app.clock.data;

import a1.q_2;

public final class ClockInsertionAdapter extends a1.g_2 {
    /**
     * Parameter indexes 1 to 7 follow the column list in c(); any null field binds SQL NULL.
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
        // int positions are bound through the same x call as the long times.
        statement.x(5, entity.positionX);
        statement.x(6, entity.positionY);
        String str2 = entity.group;
        if (str2 == null) {
            statement.l(7);
        } else {
            statement.G(str2, 7);
        }
    }

    public ClockInsertionAdapter(q_2 database) {
        super(database, 1);
    }

    @Override
    public String c() {
        // OR REPLACE replaces a row that conflicts on a unique constraint instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `clocks` (`id`,`clock_type`,`start_time`,`stop_time`,`position_x`,`position_y`,`extra`) VALUES (?,?,?,?,?,?,?)";
    }
}
