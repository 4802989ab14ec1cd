// Stand-in for Room's SharedSQLiteStatement (shrunk to a1.u_2): one compiled statement reused across calls.
package a1;

import java.util.concurrent.atomic.AtomicBoolean;

import e1.f_2;

public abstract class u_2 {
    private final q_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f_2 shared;

    public u_2(q_2 database) {
        this.database = database;
    }

    /** The SQL to compile. */
    public abstract String c();

    public f_2 a() {
        database.a();
        // While another thread holds the shared statement, hand out a private one instead.
        if (!inUse.compareAndSet(false, true)) {
            return compile();
        }
        if (shared == null) {
            shared = compile();
        } else {
            shared.clearBindings();
        }
        return shared;
    }

    public void d(f_2 statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }

    private f_2 compile() {
        return database.f().I().compileStatement(c());
    }
}
