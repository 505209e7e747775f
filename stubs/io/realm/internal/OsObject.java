// Stands in for Realm Java 3.x io.realm.internal.OsObject, as the generated proxies call it.
package io.realm.internal;

public final class OsObject {
    public static long createRowWithPrimaryKey(SharedRealm sharedRealm, Table table, Object primaryKeyValue) {
        long pk = table.getPrimaryKey();
        if (pk == Table.NO_MATCH) {
            throw new IllegalStateException(table.getName() + " has no primary key defined");
        }
        if ((primaryKeyValue == null ? table.findFirstNull(pk) : table.findFirst(pk, primaryKeyValue)) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long row = table.addEmptyRow();
        table.set(pk, row, primaryKeyValue instanceof Number ? ((Number) primaryKeyValue).longValue() : primaryKeyValue);
        return row;
    }
}
