package com.obrovia.floatingclock.persistence;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.clock.data.ClockDao;
import app.clock.data.ClockDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClockDatabase_Impl extends ClockDatabase {

    /**
     * Volatile so that a DAO published inside the synchronized block in getClockDao is seen fully
     * built by threads that read it without the lock.
     */
    public volatile ClockDaoImpl _clockDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {

            // Creates the table exactly as the validation below expects it.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `clocks` (`id` TEXT NOT NULL, `clock_type` INTEGER NOT NULL, `start_time` INTEGER, `stop_time` INTEGER, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `extra` TEXT, PRIMARY KEY(`id`))");
            }

            // Compares the expected `clocks` table schema with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape: seven columns with only id in the primary key (position 1). id
                // and the three integers clock_type, position_x and position_y are NOT NULL;
                // start_time, stop_time and extra are nullable. There are no defaults, no foreign
                // keys and no indices.
                HashMap hashMap = new HashMap(7);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("clock_type", new TableInfo.Column("clock_type", "INTEGER", true, 0, null, 1));
                hashMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, 1));
                hashMap.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", false, 0, null, 1));
                hashMap.put("position_x", new TableInfo.Column("position_x", "INTEGER", true, 0, null, 1));
                hashMap.put("position_y", new TableInfo.Column("position_y", "INTEGER", true, 0, null, 1));
                hashMap.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
                HashSet foreignKeysSet = new HashSet(0);
                HashSet indicesSet = new HashSet(0);
                TableInfo expected = new TableInfo(hashMap, foreignKeysSet, indicesSet);
                // table_info gives one row per column, with name, type, notnull, pk and
                // dflt_value.
                Cursor tableInfoCursor = db.query("PRAGMA table_info(`clocks`)");
                Map columns;
                try {
                    // With no result columns the found map stays empty, so it can never equal the
                    // seven expected columns.
                    if (tableInfoCursor.getColumnCount() <= 0) {
                        columns = MapsKt.emptyMap();
                    } else {
                        int nameIndex = tableInfoCursor.getColumnIndex("name");
                        int typeIndex = tableInfoCursor.getColumnIndex("type");
                        int notNullIndex = tableInfoCursor.getColumnIndex("notnull");
                        int pkIndex = tableInfoCursor.getColumnIndex("pk");
                        int defaultValueIndex = tableInfoCursor.getColumnIndex("dflt_value");
                        MapBuilder mapBuilder = new MapBuilder();
                        while (tableInfoCursor.moveToNext()) {
                            String name = tableInfoCursor.getString(nameIndex);
                            String type = tableInfoCursor.getString(typeIndex);
                            boolean notNull = tableInfoCursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = tableInfoCursor.getInt(pkIndex);
                            String defaultValue = tableInfoCursor.getString(defaultValueIndex);
                            // notnull counts as true for any non-zero int. pk is the column's
                            // 1-based position in the primary key and 0 for other columns, so id
                            // reads 1.
                            mapBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                        // Building seals the builder, which then serves as the found map.
                        mapBuilder.build();
                        columns = mapBuilder;
                    }
                } catch (Throwable th) {
                    // Each cursor is closed on both paths; closeFinally adds any close failure to
                    // the caught throwable as suppressed before it is rethrown.
                    CloseableKt.closeFinally(tableInfoCursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(tableInfoCursor, null);
                // foreign_key_list gives one row per column pair. A key over several columns spans
                // several rows that share its id, with seq 0, 1 and so on.
                Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`clocks`)");
                SetBuilder foreignKeys;
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    int mappingIdIndex = foreignKeyCursor.getColumnIndex("id");
                    int mappingSeqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int fromIndex = foreignKeyCursor.getColumnIndex("from");
                    int toIndex = foreignKeyCursor.getColumnIndex("to");
                    ListBuilder listBuilder = new ListBuilder();
                    // First pass: collect every from/to pair with its key id and seq.
                    while (foreignKeyCursor.moveToNext()) {
                        int id = foreignKeyCursor.getInt(mappingIdIndex);
                        int seq = foreignKeyCursor.getInt(mappingSeqIndex);
                        String from = foreignKeyCursor.getString(fromIndex);
                        String to = foreignKeyCursor.getString(toIndex);
                        listBuilder.add(new TableInfo.ForeignKeyWithSequence(id, seq, from, to));
                    }
                    listBuilder.build();
                    Iterable sortedMappings;
                    // Zero or one pair needs no sorting. More pairs are sorted in Room's order, id
                    // then seq, so each key's columns come out in declaration order.
                    if (listBuilder.size() <= 1) {
                        sortedMappings = CollectionsKt.toList(listBuilder);
                    } else {
                        Object[] array = listBuilder.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) array;
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sortedMappings = Arrays.asList(array);
                    }
                    foreignKeyCursor.moveToPosition(-1);
                    foreignKeys = new SetBuilder();
                    while (foreignKeyCursor.moveToNext()) {
                        // Only the seq 0 row of each key produces a ForeignKey, whose column lists
                        // are gathered from the sorted pairs. A key with id 0 over two columns has
                        // rows (0,0) and (0,1) and yields one ForeignKey whose from and to lists
                        // each hold two names.
                        if (foreignKeyCursor.getInt(seqIndex) != 0) {
                            continue;
                        }
                        int id = foreignKeyCursor.getInt(idIndex);
                        ArrayList fromColumns = new ArrayList();
                        ArrayList toColumns = new ArrayList();
                        ArrayList matchingMappings = new ArrayList();
                        for (Object obj : sortedMappings) {
                            if (((TableInfo.ForeignKeyWithSequence) obj).id == id) {
                                matchingMappings.add(obj);
                            }
                        }
                        Iterator it = matchingMappings.iterator();
                        while (it.hasNext()) {
                            TableInfo.ForeignKeyWithSequence mapping = (TableInfo.ForeignKeyWithSequence) it.next();
                            fromColumns.add(mapping.from);
                            toColumns.add(mapping.to);
                        }
                        String table = foreignKeyCursor.getString(tableIndex);
                        String onDelete = foreignKeyCursor.getString(onDeleteIndex);
                        String onUpdate = foreignKeyCursor.getString(onUpdateIndex);
                        foreignKeys.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
                    }
                    foreignKeys.build();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(foreignKeyCursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(foreignKeyCursor, null);
                // index_list gives one row per index on the table.
                Cursor indexListCursor = db.query("PRAGMA index_list(`clocks`)");
                SetBuilder indices;
                try {
                    int nameIndex = indexListCursor.getColumnIndex("name");
                    int originIndex = indexListCursor.getColumnIndex("origin");
                    int uniqueIndex = indexListCursor.getColumnIndex("unique");
                    // If any expected column is missing, indices stays null, and Room's TableInfo
                    // equality then leaves indices out of the comparison.
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        indices = null;
                    } else {
                        indices = new SetBuilder();
                        while (indexListCursor.moveToNext()) {
                            // Only origin c, indexes made with CREATE INDEX, are compared. Those
                            // SQLite makes for UNIQUE or PRIMARY KEY constraints are skipped, so
                            // the primary key on id never shows up here.
                            if (!Intrinsics.areEqual("c", indexListCursor.getString(originIndex))) {
                                continue;
                            }
                            String indexName = indexListCursor.getString(nameIndex);
                            // unique is true only when the flag reads exactly 1.
                            boolean unique = indexListCursor.getInt(uniqueIndex) == 1;
                            // index_xinfo lists the index's entries, each with seqno, cid, name
                            // and a desc flag.
                            Cursor indexInfoCursor = db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                            TableInfo.Index index;
                            try {
                                int seqnoIndex = indexInfoCursor.getColumnIndex("seqno");
                                int cidIndex = indexInfoCursor.getColumnIndex("cid");
                                int columnNameIndex = indexInfoCursor.getColumnIndex("name");
                                int descIndex = indexInfoCursor.getColumnIndex("desc");
                                if (seqnoIndex == -1 || cidIndex == -1 || columnNameIndex == -1 || descIndex == -1) {
                                    index = null;
                                } else {
                                    TreeMap columnsMap = new TreeMap();
                                    TreeMap ordersMap = new TreeMap();
                                    while (indexInfoCursor.moveToNext()) {
                                        // A negative cid marks the rowid or an expression rather
                                        // than a table column, so those rows are dropped.
                                        if (indexInfoCursor.getInt(cidIndex) < 0) {
                                            continue;
                                        }
                                        int seqno = indexInfoCursor.getInt(seqnoIndex);
                                        String columnName = indexInfoCursor.getString(columnNameIndex);
                                        // TreeMaps keyed by seqno keep the column names and their
                                        // ASC or DESC orders in index order, whatever order the
                                        // rows arrive in.
                                        String order = indexInfoCursor.getInt(descIndex) > 0 ? "DESC" : "ASC";
                                        Integer key = seqno;
                                        columnsMap.put(key, columnName);
                                        ordersMap.put(seqno, order);
                                    }
                                    Collection columnNames = columnsMap.values();
                                    List columnList = CollectionsKt.toList(columnNames);
                                    Collection orderValues = ordersMap.values();
                                    List orderList = CollectionsKt.toList(orderValues);
                                    index = new TableInfo.Index(indexName, unique, columnList, orderList);
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(indexInfoCursor, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(indexInfoCursor, null);
                            // One unreadable index sets the whole set to null and ends the scan,
                            // so indices are then not compared.
                            if (index == null) {
                                indices = null;
                                break;
                            }
                            indices.add(index);
                        }
                        if (indices != null) {
                            indices.build();
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(indexListCursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(indexListCursor, null);
                TableInfo existing = new TableInfo(columns, foreignKeys, indices);
                // The message names the entity class and prints both descriptions, so a mismatch
                // can be traced from the failure Room reports.
                if (!expected.equals(existing)) {
                    String message = "clocks(com.obrovia.floatingclock.persistence.ClockData).\n Expected:\n" + expected
                            + "\n Found:\n" + existing;
                    return new RoomOpenHelper.ValidationResult(message, false);
                }
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        });
        Context context = configuration.context;
        // The helper opens the configured database name and uses the RoomOpenHelper above as its
        // callback.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ClockDao is listed with an empty list because it needs no type converters.
        hashMap.put(ClockDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, and one tracked table, clocks, so observers are told when
        // clocks changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "clocks");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations; the specs map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final ClockDao getClockDao() {
        ClockDaoImpl clockDaoImpl;
        // Fast path without locking once the DAO exists.
        if (this._clockDao != null) {
            return this._clockDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still create only
            // one ClockDaoImpl.
            if (this._clockDao == null) {
                this._clockDao = new ClockDaoImpl(this);
            }
            clockDaoImpl = this._clockDao;
        }
        return clockDaoImpl;
    }
}
