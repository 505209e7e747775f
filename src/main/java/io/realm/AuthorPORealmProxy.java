// Realm annotation-processor output for AuthorPO (no primary key; four String fields), written by hand like the
// *RealmProxy classes beside it, with the members that ProjectDetailPORealmProxy calls.
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.netease.bimdesk.data.entity.AuthorPO;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of AuthorPO: each realmGet$ and realmSet$ call reads or writes the bound Realm row
 * instead of Java fields, while the static helpers build, copy, insert, validate and detach
 * AuthorPO objects. Proxy state and column indices are attached by realm$injectObjectContext,
 * which must run before any accessor.
 */
public class AuthorPORealmProxy extends AuthorPO
        implements RealmObjectProxy, AuthorPORealmProxyInterface {

    /**
     * Holds the column index of each of the four String fields so accessors need no lookup by name
     * on every call; copy lets one instance be duplicated field by field.
     */
    static final class AuthorPOColumnInfo extends ColumnInfo {
        long userIdColumn;
        long trueNameColumn;
        long userTelColumn;
        long userPhotoColumn;

        AuthorPOColumnInfo(SharedRealm realm, Table table) {
            super(4);
            // validateTable treats a negative index from these lookups as a missing column.
            this.userIdColumn = this.addColumnDetails(table, "userId", RealmFieldType.STRING);
            this.trueNameColumn = this.addColumnDetails(table, "trueName", RealmFieldType.STRING);
            this.userTelColumn = this.addColumnDetails(table, "userTel", RealmFieldType.STRING);
            this.userPhotoColumn = this.addColumnDetails(table, "userPhoto", RealmFieldType.STRING);
        }

        /**
         * The base class takes src and the mutable flag, then copy(src, this) moves over the four
         * subclass indices.
         */
        AuthorPOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuthorPOColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AuthorPOColumnInfo src = (AuthorPOColumnInfo) rawSrc;
            final AuthorPOColumnInfo dst = (AuthorPOColumnInfo) rawDst;
            dst.userIdColumn = src.userIdColumn;
            dst.trueNameColumn = src.trueNameColumn;
            dst.userTelColumn = src.userTelColumn;
            dst.userPhotoColumn = src.userPhotoColumn;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them.
     */
    private AuthorPOColumnInfo columnInfo;
    private ProxyState<AuthorPO> proxyState;

    AuthorPORealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have run when
        // this body executes; marking construction finished switches every realmSet$ from the
        // construction path to the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning when proxyState is already set makes a second call a no-op, so the context
        // captured first is kept.
        if (proxyState != null) {
            return;
        }
        // Everything the proxy needs comes from BaseRealm.objectContext at this moment; its column
        // info must be an AuthorPOColumnInfo or the cast below throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AuthorPOColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AuthorPO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$userId() {
        // checkIfValid runs before every row read, here and in the three other getters, so an
        // unusable Realm instance fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColumn);
    }

    @Override
    public void realmSet$userId(String value) {
        // While the proxy is under construction, writes are kept only when acceptDefaultValue is
        // true. Example: copy creates the row with false, so any value set during construction is
        // dropped and copy's later setter calls alone decide the column.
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
        // Null is accepted because every column is nullable, as createRealmObjectSchema declares
        // and validateTable requires.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColumn, value);
    }

    @Override
    public String realmGet$trueName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.trueNameColumn);
    }

    @Override
    public void realmSet$trueName(String value) {
        // Same two-path pattern as realmSet$userId; the four setters differ only in the column
        // index they write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trueNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.trueNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trueNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trueNameColumn, value);
    }

    @Override
    public String realmGet$userTel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userTelColumn);
    }

    @Override
    public void realmSet$userTel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userTelColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userTelColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTelColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userTelColumn, value);
    }

    @Override
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPhotoColumn);
    }

    @Override
    public void realmSet$userPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPhotoColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPhotoColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPhotoColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPhotoColumn, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing AuthorPO class is returned unchanged without checking its fields; otherwise
        // the four String fields are added with three false flags, meaning not primary key, not
        // indexed and not required, so each stays nullable.
        if (!realmSchema.contains("AuthorPO")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AuthorPO");
            realmObjectSchema.add("userId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("trueName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userTel", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userPhoto", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("AuthorPO");
    }

    /** Called by reflection from RealmSchema.getColumnInfo. */
    public static AuthorPOColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Each model class is stored in a table named "class_" followed by the class name.
        if (!sharedRealm.hasTable("class_AuthorPO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AuthorPO' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AuthorPO");
        // Column indices are read from the existing table, then each column must exist and be
        // nullable, else RealmMigrationNeededException names the first failing field in the order
        // userId, trueName, userTel, userPhoto.
        AuthorPOColumnInfo columnInfo = new AuthorPOColumnInfo(sharedRealm, table);
        if (columnInfo.userIdColumn < 0 || !table.isColumnNullable(columnInfo.userIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing or required field 'userId' in existing Realm file.");
        }
        if (columnInfo.trueNameColumn < 0 || !table.isColumnNullable(columnInfo.trueNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing or required field 'trueName' in existing Realm file.");
        }
        if (columnInfo.userTelColumn < 0 || !table.isColumnNullable(columnInfo.userTelColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing or required field 'userTel' in existing Realm file.");
        }
        if (columnInfo.userPhotoColumn < 0 || !table.isColumnNullable(columnInfo.userPhotoColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing or required field 'userPhoto' in existing Realm file.");
        }
        return columnInfo;
    }

    /** AuthorPO has no primary key, so every call adds a new row. */
    private static AuthorPO createRow(Realm realm, boolean acceptDefaultValue) {
        Table table = realm.getTable(AuthorPO.class);
        // addEmptyRow appends the row first, then realm.get wraps its index in a proxy with no
        // excluded fields; the acceptDefaultValue passed here decides whether writes made during
        // construction are kept.
        return realm.get(AuthorPO.class, table.addEmptyRow(), acceptDefaultValue, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    public static AuthorPO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // createRow with true keeps values assigned while the proxy is built, so they survive for
        // keys the JSON omits; each call adds a new row, even for {}.
        AuthorPO obj = createRow(realm, true);
        // Only keys present are written and a JSON null sets the column to null. Example:
        // {"userId":42,"userTel":null} stores "42" in userId, null in userTel, and leaves trueName
        // and userPhoto as created.
        if (json.has("userId")) {
            ((AuthorPORealmProxyInterface) obj).realmSet$userId(json.isNull("userId") ? null : (String) json.getString("userId"));
        }
        if (json.has("trueName")) {
            ((AuthorPORealmProxyInterface) obj).realmSet$trueName(json.isNull("trueName") ? null : (String) json.getString("trueName"));
        }
        if (json.has("userTel")) {
            ((AuthorPORealmProxyInterface) obj).realmSet$userTel(json.isNull("userTel") ? null : (String) json.getString("userTel"));
        }
        if (json.has("userPhoto")) {
            ((AuthorPORealmProxyInterface) obj).realmSet$userPhoto(json.isNull("userPhoto") ? null : (String) json.getString("userPhoto"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AuthorPO createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is built unmanaged from the stream and copied into the Realm only after
        // endObject, so a stream error throws before any row is added.
        final AuthorPO obj = new AuthorPO();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            String value = null;
            // The null check comes first because nextString on a null token throws; the null then
            // reaches the matching setter, so {"userId":null} stores null.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (FIELD_NAMES.contains(name)) {
                // nextString also accepts a number and returns its text; an object or array under
                // a known name throws.
                value = reader.nextString();
            } else {
                // Unknown names skip their whole value, nested objects included, and no setter
                // runs. Example: {"x":{"a":1},"trueName":"A"} sets only trueName.
                reader.skipValue();
                continue;
            }
            if (name.equals("userId")) {
                ((AuthorPORealmProxyInterface) obj).realmSet$userId(value);
            } else if (name.equals("trueName")) {
                ((AuthorPORealmProxyInterface) obj).realmSet$trueName(value);
            } else if (name.equals("userTel")) {
                ((AuthorPORealmProxyInterface) obj).realmSet$userTel(value);
            } else if (name.equals("userPhoto")) {
                ((AuthorPORealmProxyInterface) obj).realmSet$userPhoto(value);
            }
        }
        reader.endObject();
        // copyToRealm returns the managed copy; the unmanaged obj built above is not the object
        // callers get back.
        return realm.copyToRealm(obj);
    }

    /**
     * Must list exactly the names the if-chain handles: a name only here is read and then ignored,
     * and a name missing here is skipped before the chain. Being static, it is initialised with
     * the class, so its place after the method does not matter.
     */
    private static final java.util.List<String> FIELD_NAMES = java.util.Arrays.asList("userId", "trueName", "userTel", "userPhoto");

    public static AuthorPO copyOrUpdate(Realm realm, AuthorPO object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed on another thread is rejected; one managed by a Realm at the
        // same path is returned as is, so no second row appears. A managed object from another
        // path on the same thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache holds objects already copied in the current operation, so an author reached
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AuthorPO) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static AuthorPO copy(Realm realm, AuthorPO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // createRow with false drops anything set while the proxy is built, so only the four
        // values copied below reach the row.
        AuthorPO realmObject = createRow(realm, false);
        // Registering the copy before its fields are filled lets later lookups in the same
        // operation find it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AuthorPORealmProxyInterface) realmObject).realmSet$userId(((AuthorPORealmProxyInterface) newObject).realmGet$userId());
        ((AuthorPORealmProxyInterface) realmObject).realmSet$trueName(((AuthorPORealmProxyInterface) newObject).realmGet$trueName());
        ((AuthorPORealmProxyInterface) realmObject).realmSet$userTel(((AuthorPORealmProxyInterface) newObject).realmGet$userTel());
        ((AuthorPORealmProxyInterface) realmObject).realmSet$userPhoto(((AuthorPORealmProxyInterface) newObject).realmGet$userPhoto());
        return realmObject;
    }

    public static long insert(Realm realm, AuthorPO object, Map<RealmModel, Long> cache) {
        // When the object is already managed by a Realm at the same path, its existing row index
        // is returned and nothing is added; unlike copyOrUpdate there is no thread check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AuthorPO.class);
        long tableNativePtr = table.getNativePtr();
        AuthorPOColumnInfo columnInfo = (AuthorPOColumnInfo) realm.schema.getColumnInfo(AuthorPO.class);
        long rowIndex = table.addEmptyRow();
        cache.put(object, rowIndex);
        String realmGet$userId = ((AuthorPORealmProxyInterface) object).realmGet$userId();
        // Null values are skipped, leaving that column as addEmptyRow created it; values go
        // straight to the native table, bypassing the proxy setters and checkIfValid.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        }
        String realmGet$trueName = ((AuthorPORealmProxyInterface) object).realmGet$trueName();
        if (realmGet$trueName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trueNameColumn, rowIndex, realmGet$trueName, false);
        }
        String realmGet$userTel = ((AuthorPORealmProxyInterface) object).realmGet$userTel();
        if (realmGet$userTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTelColumn, rowIndex, realmGet$userTel, false);
        }
        String realmGet$userPhoto = ((AuthorPORealmProxyInterface) object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoColumn, rowIndex, realmGet$userPhoto, false);
        }
        return rowIndex;
    }

    /** Without a primary key there is no row to update, so this inserts like insert. */
    public static long insertOrUpdate(Realm realm, AuthorPO object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static AuthorPO createDetachedCopy(AuthorPO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or on null, the result is null. Example: with maxDepth 0 a call at
        // currentDepth 0 copies, while one at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AuthorPO unmanagedObject;
        // A first visit makes a new unmanaged AuthorPO and records the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new AuthorPO();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or greater depth returns the earlier copy as is; a shallower
            // revisit reuses that object, lowers minDepth and copies the fields again. Example:
            // reached first at depth 2, then at depth 1, the second call sets minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AuthorPO) cachedObject.object;
            }
            unmanagedObject = (AuthorPO) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((AuthorPORealmProxyInterface) unmanagedObject).realmSet$userId(((AuthorPORealmProxyInterface) realmObject).realmGet$userId());
        ((AuthorPORealmProxyInterface) unmanagedObject).realmSet$trueName(((AuthorPORealmProxyInterface) realmObject).realmGet$trueName());
        ((AuthorPORealmProxyInterface) unmanagedObject).realmSet$userTel(((AuthorPORealmProxyInterface) realmObject).realmGet$userTel());
        ((AuthorPORealmProxyInterface) unmanagedObject).realmSet$userPhoto(((AuthorPORealmProxyInterface) realmObject).realmGet$userPhoto());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate and insert call getRealm$realm on what this returns to decide whether an
        // object is already managed.
        return proxyState;
    }
}
