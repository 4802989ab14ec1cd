package app.clock.data;

import a1.q_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockUpdateTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final ClockData clock;

    @Override
    public Unit call() {
        q_2 database = this.dao.database;
        // Same order as ClockInsertTask, but the statement is run with i() instead of J().
        database.a();
        q_2 database2 = this.dao.database;
        database2.k();
        try {
            ClockUpdateAdapter adapter = this.dao.updateAdapter;
            e1.f_2 statement = adapter.a();
            try {
                adapter.e(statement, this.clock);
                statement.i();
            } finally {
                // The statement is released before z(), even on failure.
                adapter.d(statement);
            }
            // Skipped when binding or i() throws; l() in the outer finally still runs.
            this.dao.database.f().I().z();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }

    public ClockUpdateTask(ClockDaoImpl dao, ClockData clock) {
        this.dao = dao;
        this.clock = clock;
    }
}
