// Stands in for Realm Java 3.x io.realm.RealmSchema (the Realm runtime is not served and loads only on Android): the
// classes of a Realm as tables of its SharedRealm, for migrations and the generated proxies.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private static final String TABLE_PREFIX = "class_";
    private final BaseRealm realm;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, realm.sharedRealm.getTable(TABLE_PREFIX + className)) : null;
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(realm, realm.sharedRealm.getTable(TABLE_PREFIX + className));
    }

    public void remove(String className) {
        if (!contains(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        realm.sharedRealm.removeTable(TABLE_PREFIX + className);
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(TABLE_PREFIX + className);
    }

    /** The column info of a class that has a generated proxy, checked against its table by the proxy's validateTable. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            try {
                info = (ColumnInfo) Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy")
                        .getMethod("validateTable", SharedRealm.class, boolean.class).invoke(null, realm.sharedRealm, true);
            } catch (ReflectiveOperationException e) {
                throw new RealmException("No proxy for " + clazz.getName(), e);
            }
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
