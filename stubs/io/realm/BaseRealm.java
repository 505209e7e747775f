// Stands in for Realm Java 3.x io.realm.BaseRealm (the Realm runtime is not served and loads only on Android): the
// part Realm and DynamicRealm share, with the in-memory store of one configuration and the members the generated
// proxies in src/main/java/io/realm call.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

abstract class BaseRealm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    final RealmConfiguration configuration;
    final Store store;
    SharedRealm sharedRealm;
    final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        synchronized (STORES) {
            Store existing = STORES.get(configuration.getPath());
            if (existing == null) {
                existing = new Store(new SharedRealm(configuration.getPath()), configuration.getSchemaVersion());
                STORES.put(configuration.getPath(), existing);
            }
            this.store = existing;
        }
        this.sharedRealm = store.shared;
        this.schema = new RealmSchema(this);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Only the closed flag is checked in this stub. Realm also throws IllegalStateException when
     * an instance is used from a thread other than the one that opened it. Here threadId is
     * recorded but never compared.
     */
    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public void refresh() {
        checkIfValid();
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread() && store.writer == this;
    }

    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.lock.lock();
        store.writer = this;
        store.takeSnapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.snapshot = null;
        store.writer = null;
        store.lock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.restoreSnapshot();
        store.writer = null;
        store.lock.unlock();
    }

    void checkInTransaction() {
        checkIfValid();
        if (!store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            for (List<RealmModel> table : store.tables.values()) {
                for (RealmModel model : table) {
                    ((RealmObject) model).realm$deleted = true;
                }
                table.clear();
            }
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    /** Builds the generated proxy of clazz bound to a row; only the classes with a proxy in io.realm have one. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmObjectContext context = objectContext.get();
        try {
            context.set(this, getTable(clazz).getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
            Constructor<?> constructor = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy").getDeclaredConstructor();
            constructor.setAccessible(true);
            return clazz.cast(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("No proxy for " + clazz.getName(), e);
        } finally {
            context.clear();
        }
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        return get(clazz, OsObject.createRowWithPrimaryKey(sharedRealm, table, primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    /** The persisted fields of a model class: every instance field below RealmObject that is not static, transient or @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && !f.isAnnotationPresent(Ignore.class)) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException(String.format("Field '%s' does not exist.", name));
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static void write(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static Class<? extends RealmModel> modelClass(RealmModel model) {
        Class<?> c = model.getClass();
        while (c.getSuperclass() != RealmObject.class && c.getSuperclass() != Object.class) {
            c = c.getSuperclass();
        }
        return c.asSubclass(RealmModel.class);
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The objects of one configuration, kept in memory for the life of the process, one list per model class. */
    static final class Store {
        final SharedRealm shared;
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        long version;
        BaseRealm writer;
        Map<Class<?>, List<RealmModel>> tablesBefore;
        IdentityHashMap<RealmModel, Object[]> snapshot;

        Store(SharedRealm shared, long version) {
            this.shared = shared;
            this.version = version;
        }

        synchronized List<RealmModel> table(Class<?> clazz) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        synchronized void add(RealmModel model) {
            table(modelClass(model)).add(model);
            ((RealmObject) model).realm$store = this;
        }

        void remove(RealmModel model) {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            synchronized (this) {
                table(modelClass(model)).remove(model);
                ((RealmObject) model).realm$deleted = true;
            }
        }

        synchronized void takeSnapshot() {
            tablesBefore = new LinkedHashMap<>();
            snapshot = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
                tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmModel model : e.getValue()) {
                    List<Field> fields = fields(e.getKey());
                    int n = fields.size();
                    Object[] values = new Object[2 * n];
                    for (int i = 0; i < n; i++) {
                        values[i] = read(fields.get(i), model);
                        values[n + i] = values[i] instanceof RealmList ? new ArrayList<Object>((RealmList<?>) values[i]) : null;
                    }
                    snapshot.put(model, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        synchronized void restoreSnapshot() {
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel model : table) {
                    ((RealmObject) model).realm$deleted = true;
                }
            }
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<RealmModel, Object[]> e : snapshot.entrySet()) {
                List<Field> fields = fields(modelClass(e.getKey()));
                int n = fields.size();
                for (int i = 0; i < n; i++) {
                    Object[] values = e.getValue();
                    write(fields.get(i), e.getKey(), values[i]);
                    if (values[n + i] != null) {
                        ((RealmList<RealmModel>) values[i]).clear();
                        ((RealmList<RealmModel>) values[i]).addAll((List<RealmModel>) values[n + i]);
                    }
                }
                ((RealmObject) e.getKey()).realm$deleted = false;
            }
            snapshot = null;
        }
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
