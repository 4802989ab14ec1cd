// Stand-in for androidx.room.util.TableInfo: a table's schema, compared the way Room checks it on open.
package androidx.room.util;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfo {
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** A null set means the database could not list it, so it matches anything. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo other)) {
            return false;
        }
        // This stub's TableInfo has no table name, unlike the library's, so two tables with the
        // same columns, foreign keys and indices compare equal here whatever they are called.
        return columns.equals(other.columns)
                && (foreignKeys == null || other.foreignKeys == null || foreignKeys.equals(other.foreignKeys))
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return columns.hashCode();
    }

    /** Columns sorted by name so expected and found schemas line up. */
    @Override
    public String toString() {
        return "TableInfo{columns=" + new TreeMap<>(columns).values() + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    public static final class Column {
        /** createdFrom values: the schema the app expects, and what the database reports. */
        private static final int FROM_ENTITY = 1;

        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;
        private final String affinity;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinity(type);
        }

        /** SQLite's type-affinity rules (datatype3, section 3.1). */
        private static String affinity(String type) {
            if (type == null) {
                return "BLOB";
            }
            String t = type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.contains("BLOB")) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        /** A default is only checked when the entity declares one (or both sides come from the same place). */
        private boolean defaultMatches(Column other) {
            if (createdFrom == other.createdFrom) {
                return Objects.equals(defaultValue, other.defaultValue);
            }
            Column entity = createdFrom == FROM_ENTITY ? this : other;
            Column found = entity == this ? other : this;
            return entity.defaultValue == null || entity.defaultValue.equals(found.defaultValue);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Column other && name.equals(other.name) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition && affinity.equals(other.affinity)
                    && defaultMatches(other);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue=" + defaultValue + "}";
        }
    }

    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ForeignKey other && referenceTable.equals(other.referenceTable)
                    && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && columnNames.equals(other.columnNames) && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columns=" + columnNames + ", referenceColumns=" + referenceColumnNames + "}";
        }
    }

    /** One row of PRAGMA foreign_key_list: column pair seq of foreign key id. */
    public static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        public final int id;
        public final int sequence;
        public final String from;
        public final String to;

        public ForeignKeyWithSequence(int id, int seq, String from, String to) {
            this.id = id;
            this.sequence = seq;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence other) {
            int byId = Integer.compare(id, other.id);
            return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
        }
    }

    public static final class Index {
        /** Room names the indices it generates "index_<table>_<columns>"; such names count as equal. */
        private static final String GENERATED_PREFIX = "index_";

        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }

        private String nameKey() {
            return name.startsWith(GENERATED_PREFIX) ? GENERATED_PREFIX : name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Index other && unique == other.unique && nameKey().equals(other.nameKey())
                    && columns.equals(other.columns) && Objects.equals(orders, other.orders);
        }

        @Override
        public int hashCode() {
            return Objects.hash(nameKey(), unique, columns, orders);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
        }
    }
}
