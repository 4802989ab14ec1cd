/*
 * Robolectric tests of clock persistence. Clocks added by broadcast come back at their positions
 * after the service restarts, and seeded stopwatches and countdowns resume in the right state. The
 * Room DAO and ClockRepository store, replace, update and delete rows, and opening a file whose
 * clocks table differs from the expected schema fails. add sends the add-clock broadcast with a
 * clock type and the app bounds; the rest goes through the base class's seed, start, db, run and
 * count helpers.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.room.Room;

import app.clock.ClockRepository;
import app.clock.data.ClockData;
import com.obrovia.floatingclock.persistence.ClockDatabase;

import java.io.File;
import java.util.List;
import java.util.Set;


import org.junit.Test;

import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.*;

public class StorageTest extends ServiceTest {
    /**
     * The %s follows position_x, so each test schema changes one spot, and formatting with ""
     * gives the plain table.
     */
    static final String TABLE = "CREATE TABLE clocks (id TEXT NOT NULL, clock_type INTEGER NOT NULL, start_time INTEGER,"
            + " stop_time INTEGER, position_x INTEGER NOT NULL%s, position_y INTEGER NOT NULL, extra TEXT, PRIMARY KEY(id))";

    static void add(int type, Rect bounds) {
        // The clock is placed at the centre of the given bounds: Rect(0, 0, 400, 600) gives
        // 200,300 and Rect(100, 100, 200, 300) gives 150,200.
        app().sendBroadcast(new Intent("ACTION_ADD_CLOCK").putExtra("EXTRA_CLOCK_TYPE", type).putExtra("EXTRA_APP_BOUNDS", bounds));
    }

    @Test
    public void addedClocksComeBackAtTheirPositions() {
        start(0);
        add(0, new Rect(0, 0, 400, 600));
        add(1, new Rect(100, 100, 200, 300));
        // Waiting for both rows before destroying the service keeps the restart from finding fewer
        // clocks.
        waitUntil(() -> count() == 2);
        service.destroy();
        start(2);
        // The first window is skipped, and the rest are compared as a set of centres, so their
        // order does not matter.
        assertEquals(Set.of("200,300", "150,200"), windows().stream().skip(1).map(ServiceTest::centre).collect(toSet()));
    }

    @Test
    public void runningClocksRestoreRunningAndAnEndedCountdownStopsAtFullLength() {
        long now = System.currentTimeMillis();
        // The countdown "ended" started 120 s ago with a length of 60000 ms, so it has run out;
        // "running" starts now with 600000 ms.
        seed("watch", 1, now - 60_000, 100, 100, null);
        seed("ended", 3, now - 120_000, 200, 200, "{\"mills\":60000}");
        seed("running", 3, now, 300, 300, "{\"mills\":600000}");
        start(3);
        assertTrue(toggle(0).isChecked());
        assertTrue(toggle(2).isChecked());
        assertFalse(toggle(1).isChecked());
        // The ended countdown shows its full 60000 ms as 00:01:00, and its stored row gets a null
        // start time.
        waitUntil(() -> "00:01:00".contentEquals(((TextView) clock(1).findViewById(R.id.timeTextView)).getText()));
        waitUntil(() -> db((d, c) -> d.getAllClocks(c)).toString().contains("id=ended, clockType=3, startTime=null"));
    }

    static ToggleButton toggle(int i) {
        return clock(i).findViewById(R.id.switchToggleButton);
    }

    @Test
    public void daoStoresReplacesUpdatesAndDeletes() {
        seed("a", 1, 5L, 1, 2, "x");
        // Reusing id "a" replaces the row instead of adding one, and a null last argument leaves
        // group null.
        seed("a", 0, null, 3, 4, null);
        List<ClockData> rows = db((d, c) -> d.getAllClocks(c));
        assertEquals(List.of(new ClockData("a", 0, null, null, 3, 4)), rows);
        assertNull(rows.get(0).group);
        ClockData b = new ClockData("b", 3, 7L, 8L, 5, 6);
        b.group = "{}";
        db((d, c) -> d.insertClock(b, c));
        // The update gives no group and the stored group ends up null, so the update writes every
        // column instead of merging.
        db((d, c) -> d.updateClock(new ClockData("b", 2, null, 9L, 0, 1), c));
        assertEquals(2, count());
        db((d, c) -> d.deleteById("a", c));
        rows = db((d, c) -> d.getAllClocks(c));
        assertEquals(List.of(new ClockData("b", 2, null, 9L, 0, 1)), rows);
        assertNull(rows.get(0).group);
        db((d, c) -> d.deleteAll(c));
        assertEquals(0, count());
        // deleteAll empties the table but keeps the database file.
        assertTrue(app().getDatabasePath("clock.db").exists());
    }

    @Test
    public void repositoryUpdateReplacesTheClockOfTheSameIdSoItCanBeRemovedAndAddedAgain() {
        ClockRepository clocks = new ClockRepository(app());
        ClockData moved = new ClockData("a", 0, null, null, 3, 4);
        run(clocks, (r, c) -> r.add(new ClockData("a", 0, null, null, 1, 2), c));
        // After the update the repository must still remove and re-add the same id, leaving only
        // the moved clock stored.
        run(clocks, (r, c) -> r.update(moved, c));
        run(clocks, (r, c) -> r.remove("a", c));
        run(clocks, (r, c) -> r.add(moved, c));
        assertEquals(List.of(moved), db((d, c) -> d.getAllClocks(c)));
    }

    @Test
    public void openFailsOnATableOfAnotherSchema() {
        // The three schemas add a column, a foreign key and an index to the otherwise expected
        // table.
        String[] schemas = {String.format(TABLE, ", extra2 TEXT"), String.format(TABLE, " REFERENCES other(id)"),
                String.format(TABLE, "") + "; CREATE INDEX i ON clocks(position_x)"};
        for (String schema : schemas) {
            // Naming the file by the schema's hash gives each schema its own database.
            File file = app().getDatabasePath(schema.hashCode() + ".db");
            file.getParentFile().mkdirs();
            SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(file, null);
            // The schema is split on "; " because execSQL runs a single statement, so the CREATE
            // INDEX is run on its own.
            for (String statement : schema.split("; ")) {
                sql.execSQL(statement);
            }
            sql.setVersion(1);
            sql.close();
            ClockDatabase db = Room.databaseBuilder(app(), ClockDatabase.class, file.getName()).build();
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> run(db.getClockDao(), (d, c) -> d.countClocks(c)));
            // Room's Expected:/Found: text shows that the failure came from comparing the table
            // with its schema.
            assertTrue(e.getMessage(), e.getMessage().contains("Expected:") && e.getMessage().contains("Found:"));
        }
    }
}
