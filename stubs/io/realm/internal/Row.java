// Stands in for Realm Java 3.x io.realm.internal.Row: one row of an in-memory Table, as the generated proxies call it.
package io.realm.internal;

/**
 * Unlike Realm, where Row is an interface over native rows, this stub is a class that reads and
 * writes the in-memory Table at one fixed index.
 */
public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public long getLong(long column) {
        return (Long) table.get(column, index);
    }

    public boolean getBoolean(long column) {
        return (Boolean) table.get(column, index);
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public boolean isNullLink(long column) {
        return table.get(column, index) == null;
    }

    public long getLink(long column) {
        return (Long) table.get(column, index);
    }

    public void setString(long column, String value) {
        table.setString(column, index, value, false);
    }

    public void setLong(long column, long value) {
        table.setLong(column, index, value, false);
    }

    public void setBoolean(long column, boolean value) {
        table.setBoolean(column, index, value, false);
    }

    public void setNull(long column) {
        table.setNull(column, index, false);
    }

    public void setLink(long column, long value) {
        table.setLink(column, index, value, false);
    }

    public void nullifyLink(long column) {
        table.setNull(column, index, false);
    }
}
