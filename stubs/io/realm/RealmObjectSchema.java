// Stands in for Realm Java 3.x io.realm.RealmObjectSchema (the Realm runtime is not served and loads only on Android):
// the fields of one class, as columns of its in-memory table.
package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final BaseRealm realm;
    final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    RealmObjectSchema add(String fieldName, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        if (table.getColumnIndex(fieldName) >= 0) {
            throw new IllegalArgumentException("Field already exists in '" + table.getName() + "': " + fieldName);
        }
        long column = table.addColumn(type, fieldName, !required);
        if (indexed) {
            table.addSearchIndex(column);
        }
        if (primary) {
            table.setPrimaryKey(fieldName);
        }
        return this;
    }

    RealmObjectSchema add(String fieldName, RealmFieldType type, RealmObjectSchema linkedTo) {
        table.addColumnLink(type, fieldName, linkedTo.table);
        return this;
    }

    /** Strings and boxed types are nullable, primitives are required, as in Realm. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            type = RealmFieldType.BOOLEAN;
        } else if (Arrays.<Class<?>>asList(int.class, Integer.class, long.class, Long.class, short.class, Short.class, byte.class, Byte.class).contains(fieldType)) {
            type = RealmFieldType.INTEGER;
        } else {
            // Only String, boolean and the integer types are accepted here, and every other class
            // throws, whereas Realm's addField also takes float, double, Date and byte[].
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        // Only PRIMARY_KEY is read from the attributes, so INDEXED and REQUIRED are ignored here,
        // while Realm indexes the field or makes it required for them.
        boolean primary = Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY);
        return add(fieldName, type, primary, primary, fieldType.isPrimitive());
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, RealmFieldType.OBJECT, objectSchema);
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(column(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        long column = column(currentFieldName);
        if (table.getColumnIndex(newFieldName) >= 0) {
            throw new IllegalArgumentException("Field already exists in '" + table.getName() + "': " + newFieldName);
        }
        table.renameColumn(column, newFieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (long i = 0; i < table.size(); i++) {
            function.apply(new DynamicRealmObject(realm, table.getUncheckedRow(i)));
        }
        return this;
    }

    private long column(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        return column;
    }
}
