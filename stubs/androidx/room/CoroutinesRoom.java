// Stand-in for androidx.room.CoroutinesRoom: runs DAO work off the main thread for suspend functions.
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesRoom {
    /** Like Room's transaction executor: writes run one at a time, in the order they were asked for. */
    private static final CoroutineDispatcher WRITES = Dispatchers.getIO().limitedParallelism(1, null);

    private CoroutinesRoom() {
    }

    /** The app's callables never consult the signal, so it is not wired to cancellation. */
    public static <R> Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<R> callable, Continuation<? super R> cont) {
        return execute(db, inTransaction, callable, cont);
    }

    /** Reads run on the IO dispatcher; transactional callables begin their own transaction. */
    public static <R> Object execute(RoomDatabase db, boolean inTransaction, Callable<R> callable, Continuation<? super R> cont) {
        return BuildersKt.withContext(inTransaction ? WRITES : Dispatchers.getIO(), (scope, c) -> call(callable), cont);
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
