/*
 * Binds PhotoFilePO objects to a Realm table named class_PhotoFilePO, which has five nullable
 * string columns, one of them a string primary key with a search index. A proxy instance reads and
 * writes a single table row through column indexes kept in a PhotoFilePOColumnInfo. Static methods
 * build the schema, check an existing table against it, and move data in from JSON, from unmanaged
 * objects or by direct native inserts, or out into detached unmanaged copies. Every row lookup or
 * creation goes through the primary key: the code searches for a row with the same key and then
 * reuses it, fails on a duplicate, or creates a new row. A proxy for an existing row takes its
 * Realm, row and options from the thread-local BaseRealm.objectContext, which callers set just
 * before construction and clear in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.netease.bimdesk.data.entity.PhotoFilePO;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one row. It keeps no field values of its own. Each getter calls checkIfValid on
 * the owning Realm and then reads the bound row by column index. Each non-key setter writes
 * straight to that row.
 */
public class PhotoFilePORealmProxy extends PhotoFilePO
        implements RealmObjectProxy, PhotoFilePORealmProxyInterface {

    /**
     * Holds the table column index of each of the five fields, so accessors read columns by index
     * rather than by name. The super(5) call sizes the base for exactly five column entries.
     */
    static final class PhotoFilePOColumnInfo extends ColumnInfo {
        /**
         * Each index comes from addColumnDetails in the table constructor, or from copy(src, dst)
         * in the copy constructor.
         */
        long primaryKeyColumn;
        long localPathColumn;
        long userIdColumn;
        long prjIdColumn;
        long pResIdColumn;

        /**
         * Resolves every field by name in the given table, each with its expected STRING type. The
         * call order follows FIELD_NAMES.
         */
        PhotoFilePOColumnInfo(SharedRealm realm, Table table) {
            super(5);
            this.primaryKeyColumn = this.addColumnDetails(table, "primaryKey", RealmFieldType.STRING);
            this.localPathColumn = this.addColumnDetails(table, "localPath", RealmFieldType.STRING);
            this.userIdColumn = this.addColumnDetails(table, "userId", RealmFieldType.STRING);
            this.prjIdColumn = this.addColumnDetails(table, "prjId", RealmFieldType.STRING);
            this.pResIdColumn = this.addColumnDetails(table, "pResId", RealmFieldType.STRING);
        }

        /**
         * The base constructor gets only the mutable flag and does not know these five fields.
         * copy(src, this) therefore fills them in afterwards.
         */
        PhotoFilePOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an instance with the same five indexes, carrying the requested mutable
            // flag.
            return new PhotoFilePOColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass. Only PhotoFilePOColumnInfo instances may be passed.
            final PhotoFilePOColumnInfo src = (PhotoFilePOColumnInfo) rawSrc;
            final PhotoFilePOColumnInfo dst = (PhotoFilePOColumnInfo) rawDst;
            dst.primaryKeyColumn = src.primaryKeyColumn;
            dst.localPathColumn = src.localPathColumn;
            dst.userIdColumn = src.userIdColumn;
            dst.prjIdColumn = src.prjIdColumn;
            dst.pResIdColumn = src.pResIdColumn;
        }
    }

    /**
     * Assigned only by realm$injectObjectContext and null until then. The accessors dereference
     * it, so none of them may run before injection.
     */
    private PhotoFilePOColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs. Its being non-null is what makes a second
     * injection call return at once.
     */
    private ProxyState<PhotoFilePO> proxyState;
    /**
     * Field names in column order, wrapped as unmodifiable so that callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("primaryKey");
        fieldNames.add("localPath");
        fieldNames.add("userId");
        fieldNames.add("prjId");
        fieldNames.add("pResId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. The body dereferences proxyState, so the object context must already be
     * injected when it runs. The setters later branch on proxyState.isUnderConstruction().
     */
    PhotoFilePORealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from rebinding this proxy to a different Realm, row
        // or column info.
        if (proxyState != null) {
            return;
        }
        // Reads the current thread's context. createOrUpdateUsingJsonObject and copyOrUpdate fill
        // it just before constructing a proxy and clear it in finally, so the values copied here
        // belong to that construction. The cast assumes the context carries a
        // PhotoFilePOColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PhotoFilePOColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PhotoFilePO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their value or drop
        // it. Both static paths in this class that build a proxy for an existing row pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$primaryKey() {
        // The validity check comes before the row read, so a closed or invalid Realm fails here
        // and no stale row is read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyColumn);
    }

    /**
     * No branch ever writes the key, because the key is fixed when the row is created by
     * createObjectInternal or OsObject.createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        // When proxyState.isUnderConstruction() is true the call does nothing, so a key passed here is never stored;
        // when it is false the call always throws.
        if (!proxyState.isUnderConstruction()) {
            // The primary key may only be set while the object is being constructed
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$localPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.localPathColumn);
    }

    /**
     * Example: during construction with acceptDefaultValue false, realmSet$localPath("a") returns
     * without touching the row. After construction the same call writes "a" directly.
     */
    @Override
    public void realmSet$localPath(String value) {
        // Two write paths: when proxyState.isUnderConstruction() is true the write goes through the row's table with
        // a final flag of true, and it is silently dropped when proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by row index, with true as the last argument. The
                // native insert paths below pass false there instead.
                row.getTable().setNull(columnInfo.localPathColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.localPathColumn, row.getIndex(), value, true);
            return;
        }
        // Direct write to the bound row, done only after the call on proxyState.getRealm$realm().
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the cell with setNull rather than being handed to setString. This is
        // allowed because validateTable requires the column to be nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localPathColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localPathColumn, value);
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColumn);
    }

    /**
     * Same two write paths as realmSet$localPath, applied to userIdColumn: a guarded table write
     * with the true flag during construction, otherwise a validity check and then a direct row
     * write.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColumn, value);
    }

    @Override
    public String realmGet$prjId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.prjIdColumn);
    }

    /**
     * Same two write paths as realmSet$localPath, applied to prjIdColumn. A null value maps to
     * setNull in both branches.
     */
    @Override
    public void realmSet$prjId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjIdColumn, value);
    }

    @Override
    public String realmGet$pResId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pResIdColumn);
    }

    /**
     * Same two write paths as realmSet$localPath, applied to pResIdColumn. During construction the
     * value is dropped unless acceptDefaultValue is true.
     */
    @Override
    public void realmSet$pResId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pResIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pResIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pResIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pResIdColumn, value);
    }

    /**
     * Creates the PhotoFilePO class only when the schema lacks it; otherwise it returns the
     * existing class untouched. Calling it twice therefore never adds the columns twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PhotoFilePO")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PhotoFilePO");
            // Only primaryKey gets true for the first two flags, matching validateTable's demand
            // that this column be the table's primary key and carry a search index. The last flag
            // is false for all five fields, matching validateTable's rule that every column be
            // nullable.
            realmObjectSchema.add("primaryKey", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("localPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pResId", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("PhotoFilePO");
    }

    /**
     * Checks an existing table against this class and returns the column indexes to use from then
     * on. Any mismatch throws RealmMigrationNeededException carrying the Realm path. The checks
     * run in this order: table exists, column count, primary key. Then, for each field in turn, it
     * checks presence, STRING type and nullability, and for primaryKey also a search index.
     */
    public static PhotoFilePOColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PhotoFilePO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PhotoFilePO' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PhotoFilePO");
        final long columnCount = table.getColumnCount();
        // Example: 4 columns always throws. 6 columns throws unless allowExtraColumns is true, in
        // which case it only logs at debug level and goes on.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps each column name, extra columns included, to its type. The presence and type checks
        // below rely on this map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks. The primary key, nullability and index checks compare
        // against the indexes it resolved.
        final PhotoFilePOColumnInfo columnInfo = new PhotoFilePOColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's primary key must be exactly the column resolved for "primaryKey".
            // Otherwise the message names the column that currently serves as the key.
            if (table.getPrimaryKey() != columnInfo.primaryKeyColumn) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            }
        }

        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.primaryKeyColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Resolves the column by name again here rather than using columnInfo.primaryKeyColumn.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("localPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localPath' in existing Realm file.");
        }
        // Each non-key field must be a nullable column, because the setters and insertOrUpdate
        // write null into these cells.
        if (!table.isColumnNullable(columnInfo.localPathColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localPath' is required. Either set @Required to field 'localPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjId' is required. Either set @Required to field 'prjId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pResId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pResId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pResId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pResId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pResIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pResId' is required. Either set @Required to field 'pResId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // Matches the name validateTable looks up, so a table created under a different name fails
        // that check.
        return "class_PhotoFilePO";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static PhotoFilePO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty list, so createObjectInternal excludes no field from the new object.
        final List<String> excludeFields = Collections.emptyList();
        PhotoFilePORealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PhotoFilePO.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the name is missing, so a JSON object without a
            // key still searches for a row whose key is null.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread's context just before construction, because the proxy takes
                    // its Realm, row and column info from it. The finally-clear keeps the context
                    // from carrying over into a later construction on this thread, even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(PhotoFilePO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.PhotoFilePORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key is required only when no existing row was reused. Example: with update true,
            // no key in the JSON and a null-key row present, that row is updated and this check is
            // never reached.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            // The third argument is true here and false in copy. The key value comes from
            // getString unless the JSON holds null.
            obj = json.isNull("primaryKey") ? (PhotoFilePORealmProxy) realm.createObjectInternal(PhotoFilePO.class, null, true, excludeFields) : (PhotoFilePORealmProxy) realm.createObjectInternal(PhotoFilePO.class, json.getString("primaryKey"), true, excludeFields);
        }
        if (json.has("localPath")) {
            // A JSON null maps to realmSet$localPath(null); any other value goes through
            // getString.
            if (json.isNull("localPath")) {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$localPath(null);
            } else {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$localPath((String) json.getString("localPath"));
            }
        }
        if (json.has("userId")) {
            // A JSON null maps to realmSet$userId(null); any other value goes through getString.
            if (json.isNull("userId")) {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("prjId")) {
            // A JSON null maps to realmSet$prjId(null); any other value goes through getString.
            if (json.isNull("prjId")) {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$prjId(null);
            } else {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$prjId((String) json.getString("prjId"));
            }
        }
        if (json.has("pResId")) {
            // A JSON null maps to realmSet$pResId(null); any other value goes through getString.
            if (json.isNull("pResId")) {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$pResId(null);
            } else {
                ((PhotoFilePORealmProxyInterface) obj).realmSet$pResId((String) json.getString("pResId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PhotoFilePO createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain PhotoFilePO, not a proxy, so the realmSet$ calls below go to PhotoFilePO's own
        // implementations.
        final PhotoFilePO obj = new PhotoFilePO();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // A null token must be consumed with skipValue before moving on; otherwise the
                // reader stays on the value and the next nextName call fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$primaryKey(null);
                } else {
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$primaryKey((String) reader.nextString());
                }
                // Set for an explicit null key too, so {"primaryKey":null} passes the check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("localPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$localPath(null);
                } else {
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$localPath((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("prjId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$prjId(null);
                } else {
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$prjId((String) reader.nextString());
                }
            } else if (name.equals("pResId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$pResId(null);
                } else {
                    ((PhotoFilePORealmProxyInterface) obj).realmSet$pResId((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown name, nested objects and arrays included, so
                // the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The copy is made only after the key check; this path never looks for an existing row to
        // update.
        return realm.copyToRealm(obj);
    }

    /**
     * If the object is already managed by a Realm at the same path, it is returned as is.
     * Otherwise, with update true and a row found for its key, that row is overwritten through
     * update; in every other case copy creates a new row. The cache maps each source object to its
     * managed proxy, so an object met twice in one operation maps to one row.
     */
    public static PhotoFilePO copyOrUpdate(Realm realm, PhotoFilePO object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from a Realm on
                // another thread is rejected even when both Realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Example: an object already managed by a Realm at this same path is returned
                // without touching the cache or any row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the proxy made earlier in the same operation, so no second row is
        // written.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PhotoFilePO) cachedRealmObject;
        }
        PhotoFilePO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PhotoFilePO.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((PhotoFilePORealmProxyInterface) object).realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(PhotoFilePO.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.PhotoFilePORealmProxy();
                    // The proxy is cached before update writes the fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the copy branch below creates one.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's primary key and then copies the four other fields,
     * nulls included. Creation is keyed, so a key already in the table is handled by
     * createObjectInternal rather than here.
     */
    public static PhotoFilePO copy(Realm realm, PhotoFilePO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhotoFilePO) cachedRealmObject;
        }
        PhotoFilePO realmObject = realm.createObjectInternal(PhotoFilePO.class, ((PhotoFilePORealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
        // The new proxy is cached right after creation, before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$localPath(((PhotoFilePORealmProxyInterface) newObject).realmGet$localPath());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$userId(((PhotoFilePORealmProxyInterface) newObject).realmGet$userId());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$prjId(((PhotoFilePORealmProxyInterface) newObject).realmGet$prjId());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$pResId(((PhotoFilePORealmProxyInterface) newObject).realmGet$pResId());
        return realmObject;
    }

    /**
     * Writes one object with native table calls and returns its row index. For an object already
     * managed by a Realm at the same path, that object's row index is returned without writing. If
     * a row with the same key exists, Table.throwDuplicatePrimaryKeyException is called instead of
     * creating a row, so this path never overwrites.
     */
    public static long insert(Realm realm, PhotoFilePO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PhotoFilePO.class);
        // Fetched once so that the static native calls below can work on the table directly.
        long tableNativePtr = table.getNativePtr();
        PhotoFilePOColumnInfo columnInfo = (PhotoFilePOColumnInfo) realm.schema.getColumnInfo(PhotoFilePO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((PhotoFilePORealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object in the caller's cache map before the fields are written.
        cache.put(object, rowIndex);

        String realmGet$localPath = ((PhotoFilePORealmProxyInterface)object).realmGet$localPath();
        // A null field is skipped, so the new row keeps its initial cell value. insertOrUpdate
        // writes null explicitly instead.
        if (realmGet$localPath != null) {
            // Passes false as the last flag, whereas the setters during construction pass true.
            Table.nativeSetString(tableNativePtr, columnInfo.localPathColumn, rowIndex, realmGet$localPath, false);
        }
        String realmGet$userId = ((PhotoFilePORealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        }
        String realmGet$prjId = ((PhotoFilePORealmProxyInterface)object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdColumn, rowIndex, realmGet$prjId, false);
        }
        String realmGet$pResId = ((PhotoFilePORealmProxyInterface)object).realmGet$pResId();
        if (realmGet$pResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pResIdColumn, rowIndex, realmGet$pResId, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps over an iterator. The table, native pointer, column info
     * and key column index are fetched once. Objects already in the cache are skipped, so an
     * object repeated in the iterator, or seen earlier with the same cache, is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PhotoFilePO.class);
        long tableNativePtr = table.getNativePtr();
        PhotoFilePOColumnInfo columnInfo = (PhotoFilePOColumnInfo) realm.schema.getColumnInfo(PhotoFilePO.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a Realm at this same path is only recorded with
                        // its existing row index; its fields are not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((PhotoFilePORealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                } else {
                    // A key already present is not updated; the duplicate-key exception call
                    // replaces row creation.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, as in the single-object insert.
                cache.put(object, rowIndex);
            String realmGet$localPath = ((PhotoFilePORealmProxyInterface)object).realmGet$localPath();
            // Null fields are skipped, leaving the fresh row's cells at their initial values.
            if (realmGet$localPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localPathColumn, rowIndex, realmGet$localPath, false);
            }
            String realmGet$userId = ((PhotoFilePORealmProxyInterface)object).realmGet$userId();
            if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
            }
            String realmGet$prjId = ((PhotoFilePORealmProxyInterface)object).realmGet$prjId();
            if (realmGet$prjId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjIdColumn, rowIndex, realmGet$prjId, false);
            }
            String realmGet$pResId = ((PhotoFilePORealmProxyInterface)object).realmGet$pResId();
            if (realmGet$pResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pResIdColumn, rowIndex, realmGet$pResId, false);
            }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of failing. Every field is
     * written, nulls through nativeSetNull, so the row ends up holding exactly the object's
     * values. Example: a row with key "a" and localPath "x", given an object with key "a" and
     * localPath null, ends with localPath null.
     */
    public static long insertOrUpdate(Realm realm, PhotoFilePO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PhotoFilePO.class);
        long tableNativePtr = table.getNativePtr();
        PhotoFilePOColumnInfo columnInfo = (PhotoFilePOColumnInfo) realm.schema.getColumnInfo(PhotoFilePO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((PhotoFilePORealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created only when no row has this key; otherwise the found index is kept
        // and its fields are overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$localPath = ((PhotoFilePORealmProxyInterface)object).realmGet$localPath();
        if (realmGet$localPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localPathColumn, rowIndex, realmGet$localPath, false);
        } else {
            // A null source value is written as an explicit null, erasing any earlier value,
            // rather than being skipped as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.localPathColumn, rowIndex, false);
        }
        String realmGet$userId = ((PhotoFilePORealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
        }
        String realmGet$prjId = ((PhotoFilePORealmProxyInterface)object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdColumn, rowIndex, realmGet$prjId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjIdColumn, rowIndex, false);
        }
        String realmGet$pResId = ((PhotoFilePORealmProxyInterface)object).realmGet$pResId();
        if (realmGet$pResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pResIdColumn, rowIndex, realmGet$pResId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pResIdColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate. It fetches the table data once and skips objects
     * already in the cache. Managed objects from a Realm at the same path are recorded with their
     * own row index and not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PhotoFilePO.class);
        long tableNativePtr = table.getNativePtr();
        PhotoFilePOColumnInfo columnInfo = (PhotoFilePOColumnInfo) realm.schema.getColumnInfo(PhotoFilePO.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((PhotoFilePORealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing key creates a row; a found key reuses that row with no
                    // duplicate error.
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$localPath = ((PhotoFilePORealmProxyInterface)object).realmGet$localPath();
                if (realmGet$localPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localPathColumn, rowIndex, realmGet$localPath, false);
                } else {
                    // Explicit null, so a reused row loses its old localPath when the object has
                    // none.
                    Table.nativeSetNull(tableNativePtr, columnInfo.localPathColumn, rowIndex, false);
                }
                String realmGet$userId = ((PhotoFilePORealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
                }
                String realmGet$prjId = ((PhotoFilePORealmProxyInterface)object).realmGet$prjId();
                if (realmGet$prjId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjIdColumn, rowIndex, realmGet$prjId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjIdColumn, rowIndex, false);
                }
                String realmGet$pResId = ((PhotoFilePORealmProxyInterface)object).realmGet$pResId();
                if (realmGet$pResId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pResIdColumn, rowIndex, realmGet$pResId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pResIdColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PhotoFilePO holding the managed object's values. It returns null past
     * maxDepth or when given null. The cache maps each managed object to its copy and the smallest
     * depth at which it was copied. A hit at the same or a greater depth returns the earlier copy;
     * a hit at a smaller depth refills that copy and lowers its minDepth.
     */
    public static PhotoFilePO createDetachedCopy(PhotoFilePO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhotoFilePO unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PhotoFilePO();
            // The new copy is cached with its depth before any field is set.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy made at depth 2 and met again at depth 1 is refilled, and minDepth
            // becomes 1. Met again at depth 3, it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (PhotoFilePO)cachedObject.object;
            }
            unmanagedObject = (PhotoFilePO) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((PhotoFilePORealmProxyInterface) unmanagedObject).realmSet$primaryKey(((PhotoFilePORealmProxyInterface) realmObject).realmGet$primaryKey());
        ((PhotoFilePORealmProxyInterface) unmanagedObject).realmSet$localPath(((PhotoFilePORealmProxyInterface) realmObject).realmGet$localPath());
        ((PhotoFilePORealmProxyInterface) unmanagedObject).realmSet$userId(((PhotoFilePORealmProxyInterface) realmObject).realmGet$userId());
        ((PhotoFilePORealmProxyInterface) unmanagedObject).realmSet$prjId(((PhotoFilePORealmProxyInterface) realmObject).realmGet$prjId());
        ((PhotoFilePORealmProxyInterface) unmanagedObject).realmSet$pResId(((PhotoFilePORealmProxyInterface) realmObject).realmGet$pResId());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of the managed realmObject with newObject's values, nulls
     * included, and returns that same realmObject. The primary key is never touched.
     */
    static PhotoFilePO update(Realm realm, PhotoFilePO realmObject, PhotoFilePO newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$localPath(((PhotoFilePORealmProxyInterface) newObject).realmGet$localPath());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$userId(((PhotoFilePORealmProxyInterface) newObject).realmGet$userId());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$prjId(((PhotoFilePORealmProxyInterface) newObject).realmGet$prjId());
        ((PhotoFilePORealmProxyInterface) realmObject).realmSet$pResId(((PhotoFilePORealmProxyInterface) newObject).realmGet$pResId());
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity test comes before any getter, because each getter calls checkIfValid and
        // would throw on an invalid object.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("PhotoFilePO = proxy[");
        stringBuilder.append("{primaryKey:");
        // Example output: PhotoFilePO =
        // proxy[{primaryKey:k1},{localPath:null},{userId:u},{prjId:p},{pResId:null}]. A null field
        // prints as the text null.
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPath:");
        stringBuilder.append(realmGet$localPath() != null ? realmGet$localPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjId:");
        stringBuilder.append(realmGet$prjId() != null ? realmGet$prjId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pResId:");
        stringBuilder.append(realmGet$pResId() != null ? realmGet$pResId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if realm$injectObjectContext has not run yet.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the same three parts that equals compares, namely Realm path, table name and
        // row index, so equal proxies always share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Example:
        // rowIndex 5 has a zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class comparison means a plain PhotoFilePO never equals a proxy, even with
        // identical field values.
        if (getClass() != o.getClass()) return false;
        PhotoFilePORealmProxy aPhotoFilePO = (PhotoFilePORealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPhotoFilePO.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPhotoFilePO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal paths and table names still differ when the row indexes differ.
        if (proxyState.getRow$realm().getIndex() != aPhotoFilePO.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
