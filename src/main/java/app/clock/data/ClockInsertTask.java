package app.clock.data;

import a1.q_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockInsertTask implements Callable<Unit> {
    public final ClockDaoImpl dao;
    public final ClockData clock;

    @Override
    public Unit call() {
        q_2 database = this.dao.database;
        // a() and k() run before the try, so l() only runs once both have returned.
        database.a();
        q_2 database2 = this.dao.database;
        database2.k();
        try {
            ClockInsertionAdapter adapter = this.dao.insertAdapter;
            e1.f_2 statement = adapter.a();
            try {
                adapter.e(statement, this.clock);
                statement.J();
            } finally {
                // The statement is handed back to d() even when binding or J() throws.
                adapter.d(statement);
            }
            // Reached only when binding and J() finish without throwing.
            this.dao.database.f().I().z();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }

    public ClockInsertTask(ClockDaoImpl dao, ClockData clock) {
        this.dao = dao;
        this.clock = clock;
    }
}
