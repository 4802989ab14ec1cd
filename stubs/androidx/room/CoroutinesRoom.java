// Stand-in for androidx.room.CoroutinesRoom: runs DAO work off the main thread for suspend functions.
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesRoom {
    private CoroutinesRoom() {
    }

    /** The app's callables never consult the signal, so it is not wired to cancellation. */
    public static <R> Object execute(a1.q_2 db, boolean inTransaction, CancellationSignal signal, Callable<R> callable, Continuation<? super R> cont) {
        return execute(db, inTransaction, callable, cont);
    }

    /** Transactional callables begin their own transaction, so both kinds run on the IO dispatcher. */
    public static <R> Object execute(a1.q_2 db, boolean inTransaction, Callable<R> callable, Continuation<? super R> cont) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> call(callable), cont);
    }

    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
