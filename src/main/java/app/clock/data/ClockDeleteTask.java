package app.clock.data;

import a1.q_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockDeleteTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final String clockId;

    @Override
    public Unit call() {
        // Binding happens before a() and k(). A failure here happens before a() or k() and skips
        // the finally, so d() never gets the statement.
        e1.f_2 acquire = this.dao.deleteAdapter.a();
        String str = this.clockId;
        if (str == null) {
            acquire.l(1);
        } else {
            acquire.G(str, 1);
        }
        q_2 database = this.dao.database;
        database.a();
        q_2 database2 = this.dao.database;
        database2.k();
        try {
            acquire.i();
            this.dao.database.f().I().z();
            Unit result = Unit.INSTANCE;
            return result;
        } finally {
            // l() comes before d(), so the statement is returned only after the outer call ends.
            this.dao.database.l();
            this.dao.deleteAdapter.d(acquire);
        }
    }

    public ClockDeleteTask(ClockDaoImpl dao, String clockId) {
        this.dao = dao;
        this.clockId = clockId;
    }
}
