/*
 * Binds the ProjectMemberInfoPO entity to a Realm table of twelve columns: one string primary key,
 * four nullable strings and seven non-null integers. A ProjectMemberInfoPORealmProxy instance
 * wraps one row: realm$injectObjectContext pulls the Realm, row and column indices from the shared
 * object context, and the realmGet$/realmSet$ accessors read or write that row through those
 * indices. Static helpers declare or check the schema, build objects from JSON, bring unmanaged
 * objects in (copyOrUpdate, copy, update), bulk-write rows through the native table (insert,
 * insertOrUpdate) and copy rows back out (createDetachedCopy). Column order, FIELD_NAMES, the
 * schema declaration and validateTable all describe the same twelve fields and must change
 * together.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * The proxy subclasses the entity so that code holding a ProjectMemberInfoPO can be handed a
 * managed instance. columnInfo and proxyState belong to each instance and stay null until
 * realm$injectObjectContext runs, so no accessor works before that call.
 */
@SuppressWarnings("PMD")
public class ProjectMemberInfoPORealmProxy extends com.netease.bimdesk.data.entity.ProjectMemberInfoPO
    implements RealmObjectProxy, ProjectMemberInfoPORealmProxyInterface {

    /**
     * Holds the column index of each of the twelve fields in one table, resolved by name and
     * expected type. Instances are copied through the two copy methods, so any field added here
     * must also be added to the table constructor and to copy(ColumnInfo, ColumnInfo).
     */
    static final class ProjectMemberInfoPOColumnInfo extends ColumnInfo {
        /**
         * Each *Index field is a column position in the table, read by the accessors and by the
         * native setters in insert and insertOrUpdate; they are assigned only in the constructors
         * and in copy(ColumnInfo, ColumnInfo).
         */
        long primaryKeyIndex;
        long userTagIndex;
        long prjIdIndex;
        long starYnIndex;
        long starTsIndex;
        long nickNameIndex;
        long userIdIndex;
        long applicationTsIndex;
        long approvalTsIndex;
        long leaveTsIndex;
        long roleCdIndex;
        long memStatusIndex;

        /**
         * Resolves every index from the live table by column name and expected type; validateTable
         * calls this before its per-field checks, and the returned indices are then compared
         * against the table's own metadata.
         */
        ProjectMemberInfoPOColumnInfo(SharedRealm realm, Table table) {
            // Passes the column count, 12, to the base class; it equals the number of
            // addColumnDetails calls below and the count validateTable demands.
            super(12);
            this.primaryKeyIndex = addColumnDetails(table, "primaryKey", RealmFieldType.STRING);
            this.userTagIndex = addColumnDetails(table, "userTag", RealmFieldType.STRING);
            this.prjIdIndex = addColumnDetails(table, "prjId", RealmFieldType.STRING);
            this.starYnIndex = addColumnDetails(table, "starYn", RealmFieldType.INTEGER);
            this.starTsIndex = addColumnDetails(table, "starTs", RealmFieldType.INTEGER);
            this.nickNameIndex = addColumnDetails(table, "nickName", RealmFieldType.STRING);
            this.userIdIndex = addColumnDetails(table, "userId", RealmFieldType.STRING);
            this.applicationTsIndex = addColumnDetails(table, "applicationTs", RealmFieldType.INTEGER);
            this.approvalTsIndex = addColumnDetails(table, "approvalTs", RealmFieldType.INTEGER);
            this.leaveTsIndex = addColumnDetails(table, "leaveTs", RealmFieldType.INTEGER);
            this.roleCdIndex = addColumnDetails(table, "roleCd", RealmFieldType.INTEGER);
            this.memStatusIndex = addColumnDetails(table, "memStatus", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * copy(src, this) transfers the twelve index values.
         */
        ProjectMemberInfoPOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh ColumnInfo carrying the same indices; the mutable flag is forwarded
            // unchanged to the base constructor.
            return new ProjectMemberInfoPOColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so passing any other ColumnInfo type fails
            // with ClassCastException before any field is written.
            final ProjectMemberInfoPOColumnInfo src = (ProjectMemberInfoPOColumnInfo) rawSrc;
            final ProjectMemberInfoPOColumnInfo dst = (ProjectMemberInfoPOColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.userTagIndex = src.userTagIndex;
            dst.prjIdIndex = src.prjIdIndex;
            dst.starYnIndex = src.starYnIndex;
            dst.starTsIndex = src.starTsIndex;
            dst.nickNameIndex = src.nickNameIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.applicationTsIndex = src.applicationTsIndex;
            dst.approvalTsIndex = src.approvalTsIndex;
            dst.leaveTsIndex = src.leaveTsIndex;
            dst.roleCdIndex = src.roleCdIndex;
            dst.memStatusIndex = src.memStatusIndex;
        }
    }

    /**
     * Column indices for the table this proxy's row lives in, taken from the object context in
     * realm$injectObjectContext.
     */
    private ProjectMemberInfoPOColumnInfo columnInfo;
    /**
     * Realm, row and construction state of this instance; it is null until
     * realm$injectObjectContext, which uses that null as its not-yet-injected signal.
     */
    private ProxyState<com.netease.bimdesk.data.entity.ProjectMemberInfoPO> proxyState;
    /**
     * Field names in column order, exposed through getFieldNames; the list is wrapped unmodifiable
     * so callers cannot alter the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("userTag");
        fieldNames.add("prjId");
        fieldNames.add("starYn");
        fieldNames.add("starTs");
        fieldNames.add("nickName");
        fieldNames.add("userId");
        fieldNames.add("applicationTs");
        fieldNames.add("approvalTs");
        fieldNames.add("leaveTs");
        fieldNames.add("roleCd");
        fieldNames.add("memStatus");
        // Wrapping happens once at class load; the local ArrayList is not kept anywhere else, so
        // the unmodifiable view is the only handle on it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only io.realm code creates proxies; the callers shown here first fill
     * the object context and then call new. proxyState is dereferenced without a null check, so it
     * must already be non-null when this body runs, or construction throws NullPointerException.
     */
    ProjectMemberInfoPORealmProxy() {
        // Marking construction finished switches each realmSet$ from the under-construction branch
        // to the normal write branch; setters invoked earlier in construction take the
        // isUnderConstruction branch instead.
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the current object context at most once per instance:
     * the null check makes a second call a no-op. The context must have been set beforehand, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do with objectContext.set around new
     * ProjectMemberInfoPORealmProxy().
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context set by the caller; the calls in this class set it inside try and clear
        // it in finally, so its values are meaningful only inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProjectMemberInfoPOColumnInfo) context.getColumnInfo();
        // ProxyState is created with this proxy as its owner and then receives the realm, row,
        // default-value flag and excluded fields one by one.
        this.proxyState = new ProxyState<com.netease.bimdesk.data.entity.ProjectMemberInfoPO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // While construction is in progress, this flag decides whether setters write their value
        // or drop it; copyOrUpdate and createOrUpdateUsingJsonObject pass false when wrapping an
        // existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string from the bound row; the validity check on the owning Realm runs
     * first so a stale proxy fails before the row is read.
     */
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * The primary key is fixed at row creation by createObjectInternal or
     * OsObject.createRowWithPrimaryKey. During construction a value is silently dropped;
     * afterwards any call throws RealmException once the Realm validity check passes.
     */
    public void realmSet$primaryKey(String value) {
        // Rows are created with their key already set, so a value assigned during construction is
        // discarded without error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is primary key and it cannot be changed after save
        proxyState.getRealm$realm().checkIfValid();
        // Even assigning the current value throws; copy() and update() never call this setter, and
        // createDetachedCopy calls it only on an unmanaged entity.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * Returns the nullable userTag string from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$userTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userTagIndex);
    }

    /**
     * Writes userTag, which the schema declares nullable, so null is stored as a null cell rather
     * than rejected. During construction the value is written only when the context allowed
     * default values, through the table with the default flag set; after construction it is
     * written through the row after the validity check.
     */
    public void realmSet$userTag(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction is
            // discarded and the stored cell keeps its current content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's Table with an explicit row
            // index, passing true as the last argument to mark it as a default-value write.
            final Row row$ = proxyState.getRow$realm();
            // Null takes the separate setNull path with the same default flag and returns before
            // setString.
            if (value == null) {
                row$.getTable().setNull(columnInfo.userTagIndex, row$.getIndex(), true);
                return;
            }
            row$.getTable().setString(columnInfo.userTagIndex, row$.getIndex(), value, true);
        } else {
            // Outside construction the Realm validity check runs before the write, so an unusable
            // Realm fails here before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // After construction null is written through the row's setNull and the method
                // returns before setString.
                proxyState.getRow$realm().setNull(columnInfo.userTagIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.userTagIndex, value);
        }
    }

    /**
     * Returns the nullable prjId string from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$prjId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjIdIndex);
    }

    /**
     * Same two-branch pattern as realmSet$userTag applied to the prjId column, including null
     * being stored as a null cell.
     */
    public void realmSet$prjId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            if (value == null) {
                row$.getTable().setNull(columnInfo.prjIdIndex, row$.getIndex(), true);
                return;
            }
            row$.getTable().setString(columnInfo.prjIdIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.prjIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.prjIdIndex, value);
        }
    }

    /**
     * Integer columns are stored as long; the (int) cast keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$starYn() {
        proxyState.getRealm$realm().checkIfValid();
        // Values written through realmSet$starYn come from an int and round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.starYnIndex);
    }

    /**
     * starYn is a non-nullable int column, so there is no null branch; the int widens to long for
     * storage and reads back unchanged.
     */
    public void realmSet$starYn(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            // Default-value write during construction, flagged by the trailing true.
            row$.getTable().setLong(columnInfo.starYnIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.starYnIndex, (long) value);
        }
    }

    /**
     * starTs is stored and returned as a full long, so no narrowing applies.
     */
    @SuppressWarnings("cast")
    public long realmGet$starTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.starTsIndex);
    }

    /**
     * Same construction-aware pattern as realmSet$starYn; the (long) cast below leaves an already
     * long value unchanged.
     */
    public void realmSet$starTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.starTsIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.starTsIndex, (long) value);
        }
    }

    /**
     * Returns the nullable nickName string from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$nickName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nickNameIndex);
    }

    /**
     * Nullable string setter for nickName, following the userTag pattern: null becomes a null
     * cell, and writes during construction depend on the accept-default-value flag.
     */
    public void realmSet$nickName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            if (value == null) {
                row$.getTable().setNull(columnInfo.nickNameIndex, row$.getIndex(), true);
                return;
            }
            row$.getTable().setString(columnInfo.nickNameIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nickNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nickNameIndex, value);
        }
    }

    /**
     * Returns the nullable userId string from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Nullable string setter for userId with the same construction and null handling as
     * realmSet$userTag.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            if (value == null) {
                row$.getTable().setNull(columnInfo.userIdIndex, row$.getIndex(), true);
                return;
            }
            row$.getTable().setString(columnInfo.userIdIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Returns applicationTs as stored, a full 64-bit value.
     */
    @SuppressWarnings("cast")
    public long realmGet$applicationTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.applicationTsIndex);
    }

    /**
     * Non-null long setter for applicationTs; during construction it writes only when default
     * values are accepted.
     */
    public void realmSet$applicationTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.applicationTsIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.applicationTsIndex, (long) value);
        }
    }

    /**
     * Returns approvalTs as stored, without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$approvalTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.approvalTsIndex);
    }

    /**
     * Non-null long setter for approvalTs, same pattern as realmSet$applicationTs.
     */
    public void realmSet$approvalTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.approvalTsIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.approvalTsIndex, (long) value);
        }
    }

    /**
     * Returns leaveTs as stored, without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$leaveTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.leaveTsIndex);
    }

    /**
     * Non-null long setter for leaveTs, same pattern as realmSet$applicationTs.
     */
    public void realmSet$leaveTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.leaveTsIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.leaveTsIndex, (long) value);
        }
    }

    /**
     * Returns roleCd narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$roleCd() {
        proxyState.getRealm$realm().checkIfValid();
        // Values written through realmSet$roleCd come from an int and round-trip exactly; a wider
        // stored value would lose its high bits in this cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleCdIndex);
    }

    /**
     * Non-null int setter for roleCd; the int widens losslessly to long.
     */
    public void realmSet$roleCd(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.roleCdIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.roleCdIndex, (long) value);
        }
    }

    /**
     * Returns memStatus narrowed from the stored long, like realmGet$roleCd.
     */
    @SuppressWarnings("cast")
    public int realmGet$memStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.memStatusIndex);
    }

    /**
     * Non-null int setter for memStatus, same pattern as realmSet$roleCd.
     */
    public void realmSet$memStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$ = proxyState.getRow$realm();
            row$.getTable().setLong(columnInfo.memStatusIndex, row$.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.memStatusIndex, (long) value);
        }
    }

    /**
     * Declares the ProjectMemberInfoPO class in a schema being built, returning the existing
     * declaration if the name is already present so repeated calls do not redeclare it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("ProjectMemberInfoPO")) {
            return realmSchema.get("ProjectMemberInfoPO");
        }
        // Field flags must agree with validateTable: primaryKey is primary key and indexed but not
        // required, so nullable; the four other strings are not required; all seven integers are
        // required, meaning non-null.
        RealmObjectSchema realmObjectSchema = realmSchema.create("ProjectMemberInfoPO");
            // arguments: primary key, indexed, required
            realmObjectSchema.add("primaryKey", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("userTag", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjId", RealmFieldType.STRING, false, false, false);
            // Integer fields are marked required, matching the primitive int and long accessors
            // that have no null branch.
            realmObjectSchema.add("starYn", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("starTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("nickName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("applicationTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("approvalTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("leaveTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("roleCd", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("memStatus", RealmFieldType.INTEGER, false, false, true);
        return realmObjectSchema;
    }

    /**
     * Checks that an existing file's table matches this class and returns its column indices. Each
     * failure throws RealmMigrationNeededException carrying the file path. Checks run in order:
     * table present, column count, primary key, then for each field presence, type and
     * nullability, stopping at the first mismatch.
     */
    public static ProjectMemberInfoPOColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Tables for model classes are looked up by the class_ prefixed name, the same string
        // getTableName returns.
        if (!sharedRealm.hasTable("class_ProjectMemberInfoPO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProjectMemberInfoPO' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ProjectMemberInfoPO");
        final long columnCount = table.getColumnCount();
        // Worked cases: 11 columns always throws; 13 columns logs at debug level and continues
        // when allowExtraColumns is true, otherwise throws; exactly 12 skips this block.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps every column name to its type once so each field below is checked by name rather
        // than by position; extra columns simply sit in the map unused.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, and they are what the
        // primary-key comparison and the nullability checks use.
        final ProjectMemberInfoPOColumnInfo columnInfo = new ProjectMemberInfoPOColumnInfo(sharedRealm, table);

        // Primary Key
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's primary key column must be the same column index this class resolved for
            // primaryKey; any other column triggers a migration error naming the old one.
            if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            }
        }
        // From here every field gets the same presence and type checks; string columns must then
        // be nullable and integer columns must not be, mirroring createRealmObjectSchema.
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // primaryKey must accept null, matching the not-required flag in createRealmObjectSchema.
        if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // primaryKey is the only column checked for a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userTag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userTag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userTag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userTag' in existing Realm file.");
        }
        // String columns such as userTag must be nullable because their setters store null cells.
        if (!table.isColumnNullable(columnInfo.userTagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userTag' is required. Either set @Required to field 'userTag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjId' is required. Either set @Required to field 'prjId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("starYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'starYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("starYn") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'starYn' in existing Realm file.");
        }
        // Integer columns such as starYn must not be nullable, since the int and long accessors
        // cannot represent null.
        if (table.isColumnNullable(columnInfo.starYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'starYn' does support null values in the existing Realm file. Use corresponding boxed type for field 'starYn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("starTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'starTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("starTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'starTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.starTsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'starTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'starTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nickName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nickName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nickName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nickName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nickNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nickName' is required. Either set @Required to field 'nickName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("applicationTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'applicationTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("applicationTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'applicationTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.applicationTsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'applicationTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'applicationTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("approvalTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'approvalTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("approvalTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'approvalTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.approvalTsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'approvalTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'approvalTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("leaveTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'leaveTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leaveTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'leaveTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leaveTsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'leaveTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'leaveTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roleCd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roleCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roleCd") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'roleCd' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.roleCdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roleCd' does support null values in the existing Realm file. Use corresponding boxed type for field 'roleCd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'memStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.memStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'memStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all twelve fields passed; the caller receives indices that match the
        // file.
        return columnInfo;
    }

    /**
     * The class_ prefixed name also used by validateTable for its lookup.
     */
    public static String getTableName() {
        return "class_ProjectMemberInfoPO";
    }

    /**
     * Returns the shared unmodifiable list; its order matches the column declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true it first looks for a
     * row whose primaryKey equals the JSON value and wraps it; if none exists, or update is false,
     * it creates a new row keyed by that value. Afterwards only keys present in the JSON are
     * written, so absent keys keep the row's existing or default values. Example: update true,
     * {"primaryKey":"a","starYn":1} and no row "a" creates row "a", sets starYn to 1 and leaves
     * the rest as created.
     */
    public static com.netease.bimdesk.data.entity.ProjectMemberInfoPO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty exclusion list passed to createObjectInternal when a new row is made.
        final List<String> excludeFields = Collections.emptyList();
        com.netease.bimdesk.data.entity.ProjectMemberInfoPO obj = null;
        if (update) {
            Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // object without primaryKey searches for the row with a null key here and, if none is
            // found, fails the has() check further down.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            // A match means update in place: the proxy is built on that row with default values
            // refused, so construction does not overwrite stored fields.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before new, because the proxy's construction reads
                    // it through realm$injectObjectContext.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ProjectMemberInfoPORealmProxy();
                } finally {
                    // Cleared in finally so a thrown exception does not leave this row in the
                    // shared context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched; both cases create a new row.
        if (obj == null) {
            // Unlike isNull, has() tells a missing key from an explicit null: a missing key
            // throws, a null key creates a row with a null primary key.
            if (!(json.has("primaryKey"))) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            obj = json.isNull("primaryKey") ? (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) realm.createObjectInternal(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class, null, true, excludeFields) : (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) realm.createObjectInternal(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class, json.getString("primaryKey"), true, excludeFields);
        }
        // From here writes go through the proxy setters after construction, so each applies
        // directly to the row.
        final ProjectMemberInfoPORealmProxyInterface objProxy = (ProjectMemberInfoPORealmProxyInterface) obj;
        // Nullable strings accept JSON null and store a null cell; an absent key is skipped.
        if (json.has("userTag")) {
            if (json.isNull("userTag")) {
                objProxy.realmSet$userTag(null);
            } else {
                objProxy.realmSet$userTag((String) json.getString("userTag"));
            }
        }
        if (json.has("prjId")) {
            if (json.isNull("prjId")) {
                objProxy.realmSet$prjId(null);
            } else {
                objProxy.realmSet$prjId((String) json.getString("prjId"));
            }
        }
        // Integer fields reject JSON null with IllegalArgumentException; fields processed before
        // it have already been written to the row when this throws.
        if (json.has("starYn")) {
            if (json.isNull("starYn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'starYn' to null.");
            } else {
                // json.getInt converts numeric and numeric-string values; a value it cannot
                // convert throws JSONException out of this method.
                objProxy.realmSet$starYn((int) json.getInt("starYn"));
            }
        }
        if (json.has("starTs")) {
            if (json.isNull("starTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'starTs' to null.");
            } else {
                objProxy.realmSet$starTs((long) json.getLong("starTs"));
            }
        }
        if (json.has("nickName")) {
            if (json.isNull("nickName")) {
                objProxy.realmSet$nickName(null);
            } else {
                objProxy.realmSet$nickName((String) json.getString("nickName"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("applicationTs")) {
            if (json.isNull("applicationTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'applicationTs' to null.");
            } else {
                objProxy.realmSet$applicationTs((long) json.getLong("applicationTs"));
            }
        }
        if (json.has("approvalTs")) {
            if (json.isNull("approvalTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'approvalTs' to null.");
            } else {
                objProxy.realmSet$approvalTs((long) json.getLong("approvalTs"));
            }
        }
        if (json.has("leaveTs")) {
            if (json.isNull("leaveTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leaveTs' to null.");
            } else {
                objProxy.realmSet$leaveTs((long) json.getLong("leaveTs"));
            }
        }
        if (json.has("roleCd")) {
            if (json.isNull("roleCd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roleCd' to null.");
            } else {
                objProxy.realmSet$roleCd((int) json.getInt("roleCd"));
            }
        }
        if (json.has("memStatus")) {
            if (json.isNull("memStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memStatus' to null.");
            } else {
                objProxy.realmSet$memStatus((int) json.getInt("memStatus"));
            }
        }
        // Returns the managed object, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged ProjectMemberInfoPO, then copies it
     * into the Realm with copyToRealm. Unlike createOrUpdateUsingJsonObject it never looks up an
     * existing row, and it requires primaryKey to appear somewhere in the object, in any position.
     */
    @TargetApi(11)
    public static com.netease.bimdesk.data.entity.ProjectMemberInfoPO createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged first because the primary key may arrive after other
        // fields in the stream, and a row can only be created once the key is known.
        final com.netease.bimdesk.data.entity.ProjectMemberInfoPO obj = new com.netease.bimdesk.data.entity.ProjectMemberInfoPO();
        final ProjectMemberInfoPORealmProxyInterface objProxy = (ProjectMemberInfoPORealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // Null is consumed with skipValue before storing null, keeping the reader aligned
                // on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                } else {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                }
                // Set for both a string and a null key, so only a missing name triggers the error
                // after the loop.
                hasPrimaryKey = true;
            } else if (name.equals("userTag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userTag(null);
                } else {
                    objProxy.realmSet$userTag((String) reader.nextString());
                }
            } else if (name.equals("prjId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prjId(null);
                } else {
                    objProxy.realmSet$prjId((String) reader.nextString());
                }
            } else if (name.equals("starYn")) {
                // For integer fields a JSON null is consumed and then rejected; the exception
                // leaves the reader inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'starYn' to null.");
                } else {
                    objProxy.realmSet$starYn((int) reader.nextInt());
                }
            } else if (name.equals("starTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'starTs' to null.");
                } else {
                    objProxy.realmSet$starTs((long) reader.nextLong());
                }
            } else if (name.equals("nickName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nickName(null);
                } else {
                    objProxy.realmSet$nickName((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("applicationTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'applicationTs' to null.");
                } else {
                    objProxy.realmSet$applicationTs((long) reader.nextLong());
                }
            } else if (name.equals("approvalTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'approvalTs' to null.");
                } else {
                    objProxy.realmSet$approvalTs((long) reader.nextLong());
                }
            } else if (name.equals("leaveTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leaveTs' to null.");
                } else {
                    objProxy.realmSet$leaveTs((long) reader.nextLong());
                }
            } else if (name.equals("roleCd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roleCd' to null.");
                } else {
                    objProxy.realmSet$roleCd((int) reader.nextInt());
                }
            } else if (name.equals("memStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memStatus' to null.");
                } else {
                    objProxy.realmSet$memStatus((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed before a missing key is
        // reported.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Hands the fully parsed unmanaged object to copyToRealm, which returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an object into this Realm. Objects managed by this same file are returned as is;
     * objects already copied in this pass come from cache; with update true an existing row with
     * the same primary key is wrapped and overwritten through update(); otherwise copy() creates a
     * new row.
     */
    public static com.netease.bimdesk.data.entity.ProjectMemberInfoPO copyOrUpdate(Realm realm, com.netease.bimdesk.data.entity.ProjectMemberInfoPO object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is rejected before anything else is
        // done.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects of the same file are returned unchanged; no copy or update is made even
        // when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts across one copy operation,
        // so the same source object yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) cachedRealmObject;
        } else {
            com.netease.bimdesk.data.entity.ProjectMemberInfoPO realmObject = null;
            // canUpdate starts as update and is cleared when no row matches, which routes the call
            // to copy().
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // The primary key is read through the interface, so this works for any object that
                // implements it.
                Object value = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$primaryKey();
                // A null key looks for the row whose key is null, matching the nullable primaryKey
                // declared in the schema.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The existing row is wrapped with default values refused, so building the
                        // proxy does not disturb stored values before update() copies the new
                        // ones.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ProjectMemberInfoPORealmProxy();
                        // The wrapper is cached before update(), so a repeat of the same source
                        // object in this pass reuses it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // Example: update true and a row with key "a" exists, so update() overwrites its
            // eleven non-key fields; update true but no row "a", so copy() creates one.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's primary key and fills the other eleven fields; a
     * cached mapping short-circuits the work.
     */
    public static com.netease.bimdesk.data.entity.ProjectMemberInfoPO copy(Realm realm, com.netease.bimdesk.data.entity.ProjectMemberInfoPO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) cachedRealmObject;
        } else {
            // Default values are refused (false), so constructing the proxy writes nothing; every
            // non-key field is then set explicitly below.
            com.netease.bimdesk.data.entity.ProjectMemberInfoPO realmObject = realm.createObjectInternal(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class, ((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            // The mapping is cached before the fields are copied, so the managed object is already
            // registered while its values are still being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$userTag(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$userTag());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$prjId(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$prjId());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$starYn(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$starYn());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$starTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$starTs());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$nickName(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$nickName());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$userId(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$userId());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$applicationTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$applicationTs());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$approvalTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$approvalTs());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$leaveTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$leaveTs());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$roleCd(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$roleCd());
            ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$memStatus(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$memStatus());
            // primaryKey is not set again here: createObjectInternal fixed it, and its setter
            // throws after construction.
            return realmObject;
        }
    }

    /**
     * Inserts one object through the native table without building a proxy and returns its row
     * index. It does not update: a row already holding the same primary key raises the
     * duplicate-key exception.
     */
    public static long insert(Realm realm, com.netease.bimdesk.data.entity.ProjectMemberInfoPO object, Map<RealmModel,Long> cache) {
        // Already managed by this file: nothing is written and the existing row index is returned;
        // the cache is not touched in this case.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        // The native pointer lets the static Table.native* calls write cells without Row objects.
        long tableNativePtr = table.getNativePtr();
        ProjectMemberInfoPOColumnInfo columnInfo = (ProjectMemberInfoPOColumnInfo) realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$primaryKey();
        // Null and string keys use different lookups; both return Table.NO_MATCH when absent.
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        } else {
            // Reaching here means the key already exists, so insert fails instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded in cache before the fields are written.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$userTag = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userTag();
        // Null strings are skipped rather than written, so the new row keeps whatever value its
        // creation gave that column.
        if (realmGet$userTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTagIndex, rowIndex, realmGet$userTag, false);
        }
        String realmGet$prjId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdIndex, rowIndex, realmGet$prjId, false);
        }
        // Integer fields are written unconditionally; the trailing false marks them as ordinary,
        // non-default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.starYnIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starYn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starTs(), false);
        String realmGet$nickName = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$nickName();
        if (realmGet$nickName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, realmGet$nickName, false);
        }
        String realmGet$userId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.applicationTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$applicationTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.approvalTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$approvalTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leaveTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$leaveTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roleCdIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$roleCd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memStatusIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$memStatus(), false);
        // The returned index is the freshly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator. Every element must be a ProjectMemberInfoPO or the cast
     * throws ClassCastException. Objects already in cache are skipped, so a repeated reference is
     * written once; a second distinct object with the same key still raises the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer, column indices and key column are looked up once for the whole
        // batch.
        Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMemberInfoPOColumnInfo columnInfo = (ProjectMemberInfoPOColumnInfo) realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.netease.bimdesk.data.entity.ProjectMemberInfoPO object = null;
        while (objects.hasNext()) {
            object = (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this file only get their existing row index cached; no cells
                // are written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // From here the body repeats single-object insert using the shared table
                    // handles.
                    long rowIndex = Table.NO_MATCH;
                      Object primaryKeyValue = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$primaryKey();
                    if (primaryKeyValue == null) {
                      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                      rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                    } else {
                        // One duplicate stops the batch at that object; objects before it have
                        // already been written.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$userTag = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userTag();
                    if (realmGet$userTag != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userTagIndex, rowIndex, realmGet$userTag, false);
                    }
                    String realmGet$prjId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$prjId();
                    if (realmGet$prjId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.prjIdIndex, rowIndex, realmGet$prjId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.starYnIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starYn(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.starTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starTs(), false);
                    String realmGet$nickName = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$nickName();
                    if (realmGet$nickName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, realmGet$nickName, false);
                    }
                    String realmGet$userId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.applicationTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$applicationTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.approvalTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$approvalTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.leaveTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$leaveTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.roleCdIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$roleCd(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.memStatusIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$memStatus(), false);
                }
            }
        }
    }

    /**
     * Inserts or overwrites one object by primary key through the native table and returns its row
     * index. Unlike insert, a matching row is reused and every non-key column is rewritten, nulls
     * included.
     */
    public static long insertOrUpdate(Realm realm, com.netease.bimdesk.data.entity.ProjectMemberInfoPO object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMemberInfoPOColumnInfo columnInfo = (ProjectMemberInfoPOColumnInfo) realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created only when the key is absent; otherwise the found row is
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        }
        // Cached so later references to the same object in this operation resolve to this row.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$userTag = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userTag();
        if (realmGet$userTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTagIndex, rowIndex, realmGet$userTag, false);
        } else {
            // An explicit null write clears any previous value in a reused row; insert can skip
            // this because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.userTagIndex, rowIndex, false);
        }
        String realmGet$prjId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdIndex, rowIndex, realmGet$prjId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjIdIndex, rowIndex, false);
        }
        // Integer fields are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.starYnIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starYn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.starTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starTs(), false);
        String realmGet$nickName = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$nickName();
        if (realmGet$nickName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, realmGet$nickName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nickNameIndex, rowIndex, false);
        }
        String realmGet$userId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.applicationTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$applicationTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.approvalTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$approvalTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leaveTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$leaveTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.roleCdIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$roleCd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memStatusIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$memStatus(), false);
        // Returns either the reused or the newly created row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Handles are resolved once; each object not yet in cache is
     * either recorded by its existing row index, when managed by this file, or upserted by primary
     * key. Two distinct objects with the same key both succeed, the later one's values winning.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMemberInfoPOColumnInfo columnInfo = (ProjectMemberInfoPOColumnInfo) realm.schema.getColumnInfo(com.netease.bimdesk.data.entity.ProjectMemberInfoPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.netease.bimdesk.data.entity.ProjectMemberInfoPO object = null;
        while (objects.hasNext()) {
            object = (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) objects.next();
            // Skips objects already processed, so the same reference appearing twice is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long rowIndex = Table.NO_MATCH;
                      Object primaryKeyValue = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$primaryKey();
                    if (primaryKeyValue == null) {
                      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    // No duplicate-key exception here: a found row is simply overwritten.
                    if (rowIndex == Table.NO_MATCH) {
                      rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$userTag = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userTag();
                    if (realmGet$userTag != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userTagIndex, rowIndex, realmGet$userTag, false);
                    } else {
                        // Null strings clear the column, as in single-object insertOrUpdate.
                        Table.nativeSetNull(tableNativePtr, columnInfo.userTagIndex, rowIndex, false);
                    }
                    String realmGet$prjId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$prjId();
                    if (realmGet$prjId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.prjIdIndex, rowIndex, realmGet$prjId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.prjIdIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.starYnIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starYn(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.starTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$starTs(), false);
                    String realmGet$nickName = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$nickName();
                    if (realmGet$nickName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, realmGet$nickName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nickNameIndex, rowIndex, false);
                    }
                    String realmGet$userId = ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.applicationTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$applicationTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.approvalTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$approvalTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.leaveTsIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$leaveTs(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.roleCdIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$roleCd(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.memStatusIndex, rowIndex, ((ProjectMemberInfoPORealmProxyInterface) object).realmGet$memStatus(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, sharing copies through cache across one detach
     * pass. Returns null when realmObject is null or currentDepth exceeds maxDepth. This class has
     * no link fields, so depth only controls the cutoff and the cache bookkeeping.
     */
    public static com.netease.bimdesk.data.entity.ProjectMemberInfoPO createDetachedCopy(com.netease.bimdesk.data.entity.ProjectMemberInfoPO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies at currentDepth 0 but returns null at currentDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache records each source object with the copy made for it and the smallest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.netease.bimdesk.data.entity.ProjectMemberInfoPO unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at a shallower or equal depth is reused untouched; for example
            // minDepth 1 and currentDepth 2 returns the cached object.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example minDepth 2 and currentDepth 1:
            // the cached object is refilled below and its minDepth lowered.
            unmanagedObject = (com.netease.bimdesk.data.entity.ProjectMemberInfoPO) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain entity, not a proxy, so the copy has no tie to a row.
            unmanagedObject = new com.netease.bimdesk.data.entity.ProjectMemberInfoPO();
            // Registered in cache before the fields are copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of primaryKey
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$primaryKey(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$primaryKey());
        // Deep copy of userTag
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$userTag(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$userTag());
        // Deep copy of prjId
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$prjId(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$prjId());
        // Deep copy of starYn
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$starYn(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$starYn());
        // Deep copy of starTs
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$starTs(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$starTs());
        // Deep copy of nickName
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$nickName(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$nickName());
        // Deep copy of userId
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$userId(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$userId());
        // Deep copy of applicationTs
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$applicationTs(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$applicationTs());
        // Deep copy of approvalTs
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$approvalTs(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$approvalTs());
        // Deep copy of leaveTs
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$leaveTs(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$leaveTs());
        // Deep copy of roleCd
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$roleCd(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$roleCd());
        // Deep copy of memStatus
        ((ProjectMemberInfoPORealmProxyInterface) unmanagedObject).realmSet$memStatus(((ProjectMemberInfoPORealmProxyInterface) realmObject).realmGet$memStatus());
        // The returned copy holds all twelve values, primaryKey included, which copy() and
        // update() never set.
        return unmanagedObject;
    }

    /**
     * Overwrites the eleven non-key fields of a managed row from newObject; copyOrUpdate calls it
     * after wrapping the row that matches newObject's key. primaryKey is left alone because its
     * setter throws once construction has finished, and cache is not read here.
     */
    static com.netease.bimdesk.data.entity.ProjectMemberInfoPO update(Realm realm, com.netease.bimdesk.data.entity.ProjectMemberInfoPO realmObject, com.netease.bimdesk.data.entity.ProjectMemberInfoPO newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$userTag(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$userTag());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$prjId(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$prjId());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$starYn(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$starYn());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$starTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$starTs());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$nickName(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$nickName());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$userId(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$userId());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$applicationTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$applicationTs());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$approvalTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$approvalTs());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$leaveTs(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$leaveTs());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$roleCd(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$roleCd());
        ((ProjectMemberInfoPORealmProxyInterface) realmObject).realmSet$memStatus(((ProjectMemberInfoPORealmProxyInterface) newObject).realmGet$memStatus());
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Renders the row as ProjectMemberInfoPO = proxy[{primaryKey:a},{userTag:null},...], each
     * field in column order wrapped in braces and separated by commas.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed string instead of
        // reading cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Nullable strings print the literal null; integers print their numeric value.
        StringBuilder stringBuilder = new StringBuilder("ProjectMemberInfoPO = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTag:");
        stringBuilder.append(realmGet$userTag() != null ? realmGet$userTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjId:");
        stringBuilder.append(realmGet$prjId() != null ? realmGet$prjId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starYn:");
        stringBuilder.append(realmGet$starYn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starTs:");
        stringBuilder.append(realmGet$starTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickName:");
        stringBuilder.append(realmGet$nickName() != null ? realmGet$nickName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationTs:");
        stringBuilder.append(realmGet$applicationTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalTs:");
        stringBuilder.append(realmGet$approvalTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leaveTs:");
        stringBuilder.append(realmGet$leaveTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleCd:");
        stringBuilder.append(realmGet$roleCd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memStatus:");
        stringBuilder.append(realmGet$memStatus());
        stringBuilder.append("}");
        // The closing bracket ends the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to Realm helpers, such as the static methods here that inspect an
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from file path, table name and row index, the same three things equals compares,
     * so equal proxies hash equally; field values take no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combining; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 gives 5 ^ 0 = 5, and
        // index 4294967296 gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * whatever values they hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged ProjectMemberInfoPO never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        ProjectMemberInfoPORealmProxy aProjectMemberInfoPO = (ProjectMemberInfoPORealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProjectMemberInfoPO.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProjectMemberInfoPO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides once file path and table name match.
        if (proxyState.getRow$realm().getIndex() != aProjectMemberInfoPO.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
