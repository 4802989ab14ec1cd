package app.clock.data;

/**
 * Operations on the clocks table. Every method returns Object and takes its continuation last.
 */
public interface ClockDao {
    Object insertClock(ClockData clockData, InsertClockContinuation insertClockContinuation);

    Object updateClock(ClockData clockData, UpdateClockContinuation updateClockContinuation);

    Object getAllClocks(ClockQueryContinuation clockQueryContinuation);

    Object deleteById(String clockId, DeleteClockContinuation deleteClockContinuation);

    Object deleteAll(DeleteAllClocksContinuation deleteAllClocksContinuation);

    Object countClocks(a4.d_2<? super Integer> continuation);
}
