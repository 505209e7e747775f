// Stands in for Realm Java 3.x io.realm.internal.Table: an in-memory table of rows (no native core), as the generated
// proxies call it. The "native" statics address a table by the number getNativePtr hands out.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Table {
    public static final long NO_MATCH = -1;
    private static final List<Table> TABLES = new ArrayList<>();

    private final String name;
    private final long nativePtr;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullable = new ArrayList<>();
    private final Set<String> indexed = new HashSet<>();
    private final Map<String, Table> linkTargets = new HashMap<>();
    private final List<List<Object>> rows = new ArrayList<>();
    private String primaryKey;

    Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            nativePtr = TABLES.size();
            TABLES.add(this);
        }
    }

    /**
     * In Realm, nativePtr is the address of a native table; here it is an index into a static list
     * that keeps every Table ever made.
     */
    private static Table of(long nativePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativePtr);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long size() {
        return rows.size();
    }

    public long getColumnCount() {
        return names.size();
    }

    public String getColumnName(long column) {
        return names.get((int) column);
    }

    public long getColumnIndex(String columnName) {
        return names.indexOf(columnName);
    }

    public RealmFieldType getColumnType(long column) {
        return types.get((int) column);
    }

    public boolean isColumnNullable(long column) {
        return nullable.get((int) column);
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        names.add(columnName);
        types.add(type);
        nullable.add(isNullable);
        for (List<Object> row : rows) {
            row.add(isNullable ? null : type == RealmFieldType.BOOLEAN ? (Object) false : type == RealmFieldType.INTEGER ? (Object) 0L : type == RealmFieldType.STRING ? "" : null);
        }
        return names.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        linkTargets.put(columnName, target);
        return addColumn(type, columnName, true);
    }

    public void removeColumn(long column) {
        String columnName = names.remove((int) column);
        types.remove((int) column);
        nullable.remove((int) column);
        indexed.remove(columnName);
        linkTargets.remove(columnName);
        if (columnName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (List<Object> row : rows) {
            row.remove((int) column);
        }
    }

    public void renameColumn(long column, String newName) {
        String old = names.set((int) column, newName);
        if (indexed.remove(old)) {
            indexed.add(newName);
        }
        if (linkTargets.containsKey(old)) {
            linkTargets.put(newName, linkTargets.remove(old));
        }
        if (old.equals(primaryKey)) {
            primaryKey = newName;
        }
    }

    public Table getLinkTarget(long column) {
        return linkTargets.get(getColumnName(column));
    }

    public boolean hasSameSchema(Table table) {
        // Realm compares the two tables' column layouts, but this stub compares only their names,
        // so two tables with the same name but different columns count as the same schema.
        return table != null && name.equals(table.name);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public long getPrimaryKey() {
        return primaryKey == null ? NO_MATCH : names.indexOf(primaryKey);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = columnName;
        if (columnName != null) {
            indexed.add(columnName);
        }
    }

    public boolean hasSearchIndex(long column) {
        return indexed.contains(getColumnName(column));
    }

    public void addSearchIndex(long column) {
        indexed.add(getColumnName(column));
    }

    public void removeSearchIndex(long column) {
        indexed.remove(getColumnName(column));
    }

    public long addEmptyRow() {
        List<Object> row = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            RealmFieldType type = types.get(i);
            row.add(nullable.get(i) ? null : type == RealmFieldType.BOOLEAN ? (Object) false : type == RealmFieldType.INTEGER ? (Object) 0L : type == RealmFieldType.STRING ? "" : null);
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    Object get(long column, long row) {
        return rows.get((int) row).get((int) column);
    }

    void set(long column, long row, Object value) {
        rows.get((int) row).set((int) column, value);
    }

    public long findFirst(long column, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get((int) column), value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstNull(long column) {
        return findFirst(column, null);
    }

    public long findFirstString(long column, String value) {
        if (value == null) {
            throw new IllegalArgumentException("null is not supported");
        }
        return findFirst(column, value);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        if (value == null) {
            setNull(column, row, isDefault);
        } else {
            set(column, row, value);
        }
    }

    /**
     * isDefault is ignored by setLong, setBoolean and setLink here, while Realm passes it on to
     * its core.
     */
    public void setLong(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    public void setLink(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setNull(long column, long row, boolean isDefault) {
        if (!isColumnNullable(column) && getColumnType(column) != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Column '" + getColumnName(column) + "' is not nullable");
        }
        set(column, row, null);
    }

    public static void nativeSetString(long nativePtr, long column, long row, String value, boolean isDefault) {
        of(nativePtr).setString(column, row, value, isDefault);
    }

    public static void nativeSetLong(long nativePtr, long column, long row, long value, boolean isDefault) {
        of(nativePtr).setLong(column, row, value, isDefault);
    }

    public static void nativeSetBoolean(long nativePtr, long column, long row, boolean value, boolean isDefault) {
        of(nativePtr).setBoolean(column, row, value, isDefault);
    }

    public static void nativeSetLink(long nativePtr, long column, long row, long value, boolean isDefault) {
        of(nativePtr).setLink(column, row, value, isDefault);
    }

    public static void nativeSetNull(long nativePtr, long column, long row, boolean isDefault) {
        of(nativePtr).setNull(column, row, isDefault);
    }

    public static void nativeNullifyLink(long nativePtr, long column, long row) {
        of(nativePtr).set(column, row, null);
    }

    public static long nativeFindFirstString(long nativePtr, long column, String value) {
        return of(nativePtr).findFirstString(column, value);
    }

    public static long nativeFindFirstNull(long nativePtr, long column) {
        return of(nativePtr).findFirstNull(column);
    }

    /**
     * Realm throws its RealmPrimaryKeyConstraintException subclass for a duplicate key, but this
     * stub throws a plain RealmException, so code that catches only the subclass will not catch
     * this one.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value + " .");
    }
}
