package app.clock.data;

import a1.q_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockDeleteAllTask implements Callable<Unit> {
    public final ClockDaoImpl dao;

    @Override
    public Unit call() {
        // No parameters to bind; the statement is run with i() as acquired.
        e1.f_2 acquire = this.dao.deleteAllAdapter.a();
        q_2 database = this.dao.database;
        database.a();
        q_2 database2 = this.dao.database;
        database2.k();
        try {
            acquire.i();
            this.dao.database.f().I().z();
            return Unit.INSTANCE;
        } finally {
            // The statement goes back to d() even when i() throws, after l().
            this.dao.database.l();
            this.dao.deleteAllAdapter.d(acquire);
        }
    }

    public ClockDeleteAllTask(ClockDaoImpl dao) {
        this.dao = dao;
    }
}
