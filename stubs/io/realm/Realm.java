// Stands in for Realm Java 3.x io.realm.Realm (not served at this API, and its native library loads only on Android).
// Objects live in memory, one store per configuration name, for the life of the process. A managed object is the
// instance the store holds: queries return those instances, copyToRealm stores copies, copyFromRealm hands out
// detached copies. Fields are read and written by reflection on the model classes.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(RealmConfiguration configuration) {
        super(configuration);
        // The stub acts only when the stored version is older than the configured one. Realm also
        // throws IllegalArgumentException when the configured schema version is lower than the one
        // on disk, but this stub accepts that case silently.
        if (store.version < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(getPath(), "Realm on disk need to migrate from v" + store.version + " to v" + configuration.getSchemaVersion());
            }
            DynamicRealm dynamicRealm = new DynamicRealm(configuration);
            dynamicRealm.beginTransaction();
            configuration.getMigration().migrate(dynamicRealm, store.version, configuration.getSchemaVersion());
            dynamicRealm.commitTransaction();
            dynamicRealm.close();
            store.version = configuration.getSchemaVersion();
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // This stub builds a new Realm on each call. Realm returns a reference-counted instance,
        // cached per thread and configuration, so repeated calls on one thread share a single
        // instance.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealm(object));
        }
        return managed;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            List<RealmModel> table = store.table(clazz);
            for (RealmModel model : table) {
                ((RealmObject) model).realm$deleted = true;
            }
            table.clear();
        }
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return detach(object, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Stores a copy of object (and of the objects it links to), or with update writes it over the stored one with the same primary key. */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (RealmObject.isManaged(object) && ((RealmObject) object).realm$store == store) {
            return object;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        Class<? extends RealmModel> clazz = modelClass(object);
        Field pk = primaryKey(clazz);
        E target = null;
        if (pk != null) {
            Object key = read(pk, object);
            synchronized (store) {
                for (RealmModel stored : store.table(clazz)) {
                    Object storedKey = read(pk, stored);
                    if (key == null ? storedKey == null : key.equals(storedKey)) {
                        target = (E) stored;
                        break;
                    }
                }
            }
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + key + " .");
            }
        }
        boolean fresh = target == null;
        if (fresh) { // stored under its key before its links are copied, as Realm makes the row: a link back to the key finds it
            target = (E) newInstance(clazz);
            if (pk != null) {
                write(pk, target, read(pk, object));
            }
            store.add(target);
        }
        done.put(object, target);
        for (Field f : fields(clazz)) {
            Object value = read(f, object);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel element : (RealmList<RealmModel>) value) {
                    list.add(copy(element, update, done));
                }
                value = list;
            }
            write(f, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E detach(E object, Map<Object, Object> done) {
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        Class<? extends RealmModel> clazz = modelClass(object);
        E copy = (E) newInstance(clazz);
        done.put(object, copy);
        for (Field f : fields(clazz)) {
            Object value = read(f, object);
            if (value instanceof RealmModel) {
                value = detach((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel element : (RealmList<RealmModel>) value) {
                    list.add(detach(element, done));
                }
                value = list;
            }
            write(f, copy, value);
        }
        return copy;
    }
}
