/*
 * Maps ProjectDetailPO objects onto rows of the class_ProjectDetailPO table of a Realm database,
 * so reads and writes on a managed instance go to its row instead of to Java fields. A managed
 * proxy is built only after a caller fills BaseRealm.objectContext with a realm, row, column info,
 * accept-default flag and exclusion list. realm$injectObjectContext copies these into a
 * ProxyState, and every realmGet$/realmSet$ accessor then resolves its column through the shared
 * ProjectDetailPOColumnInfo indices. Static helpers describe and validate the schema, build rows
 * from JSON, copy, update or bulk-insert object graphs, and detach copies, with an identity cache
 * threaded through each recursion.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.netease.bimdesk.data.entity.AuthorPO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoPO;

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
 * Subclasses the model so a managed object can be used wherever ProjectDetailPO is expected, while
 * every persisted accessor is overridden to read or write the backing row. An instance is usable
 * only once proxyState and columnInfo have been filled by realm$injectObjectContext, which the
 * constructor already depends on.
 */
public class ProjectDetailPORealmProxy extends ProjectDetailPO
        implements RealmObjectProxy, ProjectDetailPORealmProxyInterface {

    /**
     * Holds the native column index of each of the 30 persisted fields, looked up once by name so
     * accessors can address columns by number. The fields here, FIELD_NAMES,
     * createRealmObjectSchema, validateTable and the copy method must all cover the same 30
     * fields; validateTable rejects a file with fewer columns.
     */
    static final class ProjectDetailPOColumnInfo extends ColumnInfo {
        /**
         * Index of the link column that points into the AuthorPO table; reads and writes through
         * it use getLink, setLink and nullifyLink rather than the value setters used for strings
         * and integers.
         */
        long authorCol;
        long enpIdCol;
        long prjStatusCol;
        long freezeStatusCol;
        long isSampleCol;
        /**
         * Index of the primary-key column. validateTable additionally requires the table's
         * declared primary key to be this very index, so the key column cannot silently move to
         * another field.
         */
        long primaryKeyCol;
        long prjIdCol;
        long prjTitleCol;
        long prjLabelCol;
        long prjDescCol;
        long prjNoticeCol;
        long prjColorCol;
        long authorIdCol;
        long prjImgCol;
        long prjImgThumCol;
        long teamIdCol;
        long createTsCol;
        long archiveTsCol;
        long modifyTsCol;
        long deleteTsCol;
        long capacityCol;
        long memberCountCol;
        long prjTypeIdCol;
        long prjTypeEndTsCol;
        long shortUrlCol;
        long qrCodeUrlCol;
        long prjTypeCol;
        long memberInfoCol;
        /**
         * The Java names drop the leading underscore, but the columns are looked up as _appUserId
         * and _orderInDb; renaming a column means changing the string in the constructor and
         * FIELD_NAMES, not just this field name.
         */
        long appUserIdCol;
        long orderInDbCol;

        /**
         * Resolves every column index from the live table by name and records the type each column
         * is expected to have. validateTable builds one of these right after its column-count
         * check and before it tests names, types and nullability, and then returns it to the
         * caller.
         */
        ProjectDetailPOColumnInfo(SharedRealm realm, Table table) {
            // The argument sizes the base class for the 30 columns registered below; adding a
            // persisted field means raising it together with the counts checked in validateTable.
            super(30);
            // addColumnDetails finds the named column in table and returns its index, which is
            // kept in the matching field; the RealmFieldType argument records the kind of column
            // this class expects there.
            this.authorCol = this.addColumnDetails(table, "author", RealmFieldType.OBJECT);
            this.enpIdCol = this.addColumnDetails(table, "enpId", RealmFieldType.STRING);
            this.prjStatusCol = this.addColumnDetails(table, "prjStatus", RealmFieldType.INTEGER);
            this.freezeStatusCol = this.addColumnDetails(table, "freezeStatus", RealmFieldType.INTEGER);
            this.isSampleCol = this.addColumnDetails(table, "isSample", RealmFieldType.INTEGER);
            this.primaryKeyCol = this.addColumnDetails(table, "primaryKey", RealmFieldType.STRING);
            this.prjIdCol = this.addColumnDetails(table, "prjId", RealmFieldType.STRING);
            this.prjTitleCol = this.addColumnDetails(table, "prjTitle", RealmFieldType.STRING);
            this.prjLabelCol = this.addColumnDetails(table, "prjLabel", RealmFieldType.STRING);
            this.prjDescCol = this.addColumnDetails(table, "prjDesc", RealmFieldType.STRING);
            this.prjNoticeCol = this.addColumnDetails(table, "prjNotice", RealmFieldType.STRING);
            this.prjColorCol = this.addColumnDetails(table, "prjColor", RealmFieldType.INTEGER);
            this.authorIdCol = this.addColumnDetails(table, "authorId", RealmFieldType.STRING);
            this.prjImgCol = this.addColumnDetails(table, "prjImg", RealmFieldType.STRING);
            this.prjImgThumCol = this.addColumnDetails(table, "prjImgThum", RealmFieldType.STRING);
            this.teamIdCol = this.addColumnDetails(table, "teamId", RealmFieldType.STRING);
            this.createTsCol = this.addColumnDetails(table, "createTs", RealmFieldType.INTEGER);
            this.archiveTsCol = this.addColumnDetails(table, "archiveTs", RealmFieldType.INTEGER);
            this.modifyTsCol = this.addColumnDetails(table, "modifyTs", RealmFieldType.INTEGER);
            this.deleteTsCol = this.addColumnDetails(table, "deleteTs", RealmFieldType.INTEGER);
            this.capacityCol = this.addColumnDetails(table, "capacity", RealmFieldType.INTEGER);
            this.memberCountCol = this.addColumnDetails(table, "memberCount", RealmFieldType.INTEGER);
            this.prjTypeIdCol = this.addColumnDetails(table, "prjTypeId", RealmFieldType.INTEGER);
            this.prjTypeEndTsCol = this.addColumnDetails(table, "prjTypeEndTs", RealmFieldType.INTEGER);
            this.shortUrlCol = this.addColumnDetails(table, "shortUrl", RealmFieldType.STRING);
            this.qrCodeUrlCol = this.addColumnDetails(table, "qrCodeUrl", RealmFieldType.STRING);
            this.prjTypeCol = this.addColumnDetails(table, "prjType", RealmFieldType.INTEGER);
            // Second and last link column, pointing at ProjectMemberInfoPO rows; like author it is
            // read with getLink and written with setLink or nullifyLink.
            this.memberInfoCol = this.addColumnDetails(table, "memberInfo", RealmFieldType.OBJECT);
            this.appUserIdCol = this.addColumnDetails(table, "_appUserId", RealmFieldType.STRING);
            this.orderInDbCol = this.addColumnDetails(table, "_orderInDb", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor behind copy(boolean): the base class receives src and the mutability
         * flag, then copy(src, this) fills the 30 index fields, so the new instance starts with
         * exactly the indices of src.
         */
        ProjectDetailPOColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a separate instance carrying the same indices; whether that instance may be
            // changed later is decided by the mutable flag passed down to the base class.
            return new ProjectDetailPOColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectDetailPOColumnInfo src = (ProjectDetailPOColumnInfo) rawSrc;
            final ProjectDetailPOColumnInfo dst = (ProjectDetailPOColumnInfo) rawDst;
            dst.authorCol = src.authorCol;
            dst.enpIdCol = src.enpIdCol;
            dst.prjStatusCol = src.prjStatusCol;
            dst.freezeStatusCol = src.freezeStatusCol;
            dst.isSampleCol = src.isSampleCol;
            dst.primaryKeyCol = src.primaryKeyCol;
            dst.prjIdCol = src.prjIdCol;
            dst.prjTitleCol = src.prjTitleCol;
            dst.prjLabelCol = src.prjLabelCol;
            dst.prjDescCol = src.prjDescCol;
            dst.prjNoticeCol = src.prjNoticeCol;
            dst.prjColorCol = src.prjColorCol;
            dst.authorIdCol = src.authorIdCol;
            dst.prjImgCol = src.prjImgCol;
            dst.prjImgThumCol = src.prjImgThumCol;
            dst.teamIdCol = src.teamIdCol;
            dst.createTsCol = src.createTsCol;
            dst.archiveTsCol = src.archiveTsCol;
            dst.modifyTsCol = src.modifyTsCol;
            dst.deleteTsCol = src.deleteTsCol;
            dst.capacityCol = src.capacityCol;
            dst.memberCountCol = src.memberCountCol;
            dst.prjTypeIdCol = src.prjTypeIdCol;
            dst.prjTypeEndTsCol = src.prjTypeEndTsCol;
            dst.shortUrlCol = src.shortUrlCol;
            dst.qrCodeUrlCol = src.qrCodeUrlCol;
            dst.prjTypeCol = src.prjTypeCol;
            dst.memberInfoCol = src.memberInfoCol;
            dst.appUserIdCol = src.appUserIdCol;
            dst.orderInDbCol = src.orderInDbCol;
        }
    }

    /**
     * Column indices for this proxy's table, taken from the object context; every accessor reads
     * its column number from here, so it must be set before the first realmGet$ or realmSet$ call.
     */
    private ProjectDetailPOColumnInfo columnInfo;
    /**
     * Realm, row, construction state, accept-default flag and excluded field names for this
     * managed object. It stays null until realm$injectObjectContext runs, and the constructor,
     * every accessor, hashCode and equals dereference it.
     */
    private ProxyState<ProjectDetailPO> proxyState;

    /**
     * Persisted field names in the same order as the columns registered by
     * ProjectDetailPOColumnInfo, using the stored spelling, including the underscore-prefixed
     * names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("author");
        fieldNames.add("enpId");
        fieldNames.add("prjStatus");
        fieldNames.add("freezeStatus");
        fieldNames.add("isSample");
        fieldNames.add("primaryKey");
        fieldNames.add("prjId");
        fieldNames.add("prjTitle");
        fieldNames.add("prjLabel");
        fieldNames.add("prjDesc");
        fieldNames.add("prjNotice");
        fieldNames.add("prjColor");
        fieldNames.add("authorId");
        fieldNames.add("prjImg");
        fieldNames.add("prjImgThum");
        fieldNames.add("teamId");
        fieldNames.add("createTs");
        fieldNames.add("archiveTs");
        fieldNames.add("modifyTs");
        fieldNames.add("deleteTs");
        fieldNames.add("capacity");
        fieldNames.add("memberCount");
        fieldNames.add("prjTypeId");
        fieldNames.add("prjTypeEndTs");
        fieldNames.add("shortUrl");
        fieldNames.add("qrCodeUrl");
        fieldNames.add("prjType");
        fieldNames.add("memberInfo");
        fieldNames.add("_appUserId");
        fieldNames.add("_orderInDb");
        // Wrapping the list means callers of getFieldNames cannot alter the shared copy; add or
        // remove on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are made by code in io.realm such as
     * createOrUpdateUsingJsonObject and copyOrUpdate, each of which fills BaseRealm.objectContext
     * just before calling it and clears it in a finally block afterwards.
     */
    ProjectDetailPORealmProxy() {
        // proxyState must already be non-null here, which requires realm$injectObjectContext to
        // have run before this body. Marking construction finished switches every setter from the
        // construction path, used for model initializers, to the checked path used for all later
        // assignments.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context into this proxy exactly once; a second call returns early,
     * so a proxy already bound to a row is never rebound to whatever context happens to be current
     * at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever the caller last passed to objectContext.set; reading it
        // outside that set-and-clear window would bind the proxy to stale or empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored this class's column info; the callers in this class
        // pass realm.schema.getColumnInfo(ProjectDetailPO.class) for exactly that reason.
        this.columnInfo = (ProjectDetailPOColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProjectDetailPO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, setters called during construction return without writing. Both
        // callers here pass false when they wrap a row found by key, so model field initializers
        // cannot overwrite values already stored in it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are consulted only by the two link setters during construction; the
        // string and integer setters ignore the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for an empty link, otherwise a managed AuthorPO bound to the linked row,
     * obtained from this proxy's Realm; checkIfValid runs first so a closed Realm fails before the
     * row is read.
     */
    @Override
    @SuppressWarnings("cast")
    public AuthorPO realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.authorCol)) {
            return null;
        }
        // getLink yields the target row index, and realm.get wraps it with a false flag and no
        // excluded fields, matching how this class wraps rows that already exist.
        return proxyState.getRealm$realm().get(AuthorPO.class, proxyState.getRow$realm().getLink(columnInfo.authorCol), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes. During construction it may copy an unmanaged AuthorPO into the Realm and
     * writes the link through the table; afterwards it requires a managed, valid AuthorPO from the
     * same Realm and writes through the row.
     */
    @Override
    public void realmSet$author(AuthorPO value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // this branch handles assignments made by model field initializers.
        if (proxyState.isUnderConstruction()) {
            // No construction-time writes when the proxy wraps an existing row: the stored link
            // wins over any initializer.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds author here when the JSON has that key, so an
            // initializer's AuthorPO is not copied into the Realm only to be replaced moments
            // later by the JSON value.
            if (proxyState.getExcludeFields$realm().contains("author")) {
                return;
            }
            // Only this path accepts an unmanaged AuthorPO: copyToRealm stores a managed copy and
            // that copy is linked, so later changes to the original Java object do not reach the
            // row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null initializer clears the link explicitly rather than leaving whatever the
                // row held.
                row.nullifyLink(columnInfo.authorCol);
            } else {
                // A managed object can still be invalid, for example after its row was deleted,
                // and linking to it would target a row that no longer exists.
                if (!RealmObject.isValid(value))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                // Links store a row index that only has meaning within one Realm, so a value from
                // another Realm instance is refused; the check compares BaseRealm instances by
                // identity.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                // Written through the table so the trailing true can mark it as a default-value
                // write, the same flag the string and integer setters use on their construction
                // path.
                row.getTable().setLink(columnInfo.authorCol, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            // Returning here keeps construction-time writes away from checkIfValid and from the
            // stricter managed-only rule below.
            return;
        }

        // After construction every write starts by checking that the Realm is still usable, before
        // any argument is inspected.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.authorCol);
            return;
        }
        // Unlike the construction path, an unmanaged AuthorPO is rejected with
        // IllegalArgumentException instead of being copied; copy and update therefore pass objects
        // already returned by AuthorPORealmProxy.copyOrUpdate or taken from the cache.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // Only the target's row index is stored, so the link follows that AuthorPO row rather than
        // the Java object passed in.
        proxyState.getRow$realm().setLink(columnInfo.authorCol, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * enpId is a nullable string column, so a null result means the column holds null;
     * validateTable refuses a file in which this column is not nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$enpId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enpIdCol);
    }

    /**
     * String setters share one shape: null goes to setNull and any other value to setString,
     * through the table with the default flag during construction and through the row afterwards.
     */
    @Override
    public void realmSet$enpId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written with setNull because setString is used only for non-null text.
            if (value == null) {
                row.getTable().setNull(columnInfo.enpIdCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.enpIdCol, row.getIndex(), value, true);
            return;
        }

        // checkIfValid comes before the null test, so a closed Realm fails the same way whether or
        // not value is null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enpIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.enpIdCol, value);
    }

    /**
     * prjStatus is kept in a 64-bit integer column and narrowed to int on read; a stored
     * 4294967297 (2^32 + 1) would come back as 1, since the cast keeps only the low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$prjStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prjStatusCol);
    }

    /**
     * Integer setters have no null branch because an int cannot be null; the column is
     * non-nullable and validateTable insists on that.
     */
    @Override
    public void realmSet$prjStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int widens to long without loss, so -1 is stored as -1 and narrows back to -1 in
            // the getter.
            row.getTable().setLong(columnInfo.prjStatusCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Values from JSON reach this setter only after json.getInt or reader.nextInt has turned
        // them into an int.
        proxyState.getRow$realm().setLong(columnInfo.prjStatusCol, (long) value);
    }

    /**
     * Same narrowing as prjStatus; anything written through realmSet$freezeStatus fits in an int,
     * so it reads back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$freezeStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.freezeStatusCol);
    }

    /**
     * With the accept-default flag false, a model initializer for freezeStatus cannot reset the
     * status of a row found by key.
     */
    @Override
    public void realmSet$freezeStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.freezeStatusCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.freezeStatusCol, (long) value);
    }

    /**
     * isSample is an integer column, not a boolean one; any int, not only 0 or 1, is stored and
     * read back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isSample() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSampleCol);
    }

    /**
     * Like the other integer setters it never looks at the excluded field list; only the author
     * and memberInfo setters do.
     */
    @Override
    public void realmSet$isSample(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSampleCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSampleCol, (long) value);
    }

    /**
     * primaryKey is a nullable string column, so a row may be keyed by null; the lookups in this
     * class use findFirstNull for that case instead of findFirstString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyCol);
    }

    /**
     * No write ever happens through this setter: during construction the call is ignored because
     * the key was already supplied to createObjectInternal, and after construction it throws.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // Ignoring the call lets a model initializer assign primaryKey without failing while
            // the proxy is built around a row whose key is already set.
            return;
        }

        // The primary key is assigned when the object is created and cannot be changed afterwards.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid above runs first, so on a closed Realm the caller sees that failure instead
        // of this RealmException.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * A null here can come from setNull or from insert, which skips null strings and leaves the
     * new row's initial value in place.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjIdCol);
    }

    /**
     * prjId and primaryKey are separate columns and nothing keeps them equal; only primaryKey is
     * used to find the row to update.
     */
    @Override
    public void realmSet$prjId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjIdCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjIdCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjIdCol, value);
    }

    /**
     * The cast to java.lang.String leaves a null result untouched, so null reaches the caller as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjTitleCol);
    }

    /**
     * An empty string is stored as text, not as null; only a null reference takes the setNull
     * branch.
     */
    @Override
    public void realmSet$prjTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjTitleCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjTitleCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjTitleCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjTitleCol, value);
    }

    /**
     * Reads the row on every call; no value is held in the proxy, so a change written through
     * another proxy for the same row shows up here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjLabelCol);
    }

    /**
     * When a new row is created with the accept-default flag true, an initializer's label is
     * written here as a default, and a JSON prjLabel then overwrites it through the
     * post-construction path.
     */
    @Override
    public void realmSet$prjLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjLabelCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjLabelCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjLabelCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjLabelCol, value);
    }

    /**
     * Returns the current column value, which can be null at any time because the column is
     * nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjDescCol);
    }

    /**
     * A null description clears the column; copy and update rely on this to mirror a null from the
     * source object.
     */
    @Override
    public void realmSet$prjDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjDescCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjDescCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjDescCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjDescCol, value);
    }

    /**
     * Same nullable-string read as the other text getters; callers must check for null before
     * using the text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjNotice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjNoticeCol);
    }

    /**
     * insert and insertOrUpdate write this column by raw table pointer, so the checks in this
     * setter do not run on those paths.
     */
    @Override
    public void realmSet$prjNotice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjNoticeCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjNoticeCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjNoticeCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjNoticeCol, value);
    }

    /**
     * Returns the low 32 bits of the stored long; -16777216 written through the setter comes back
     * as -16777216 because the sign-extended long narrows to the same int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$prjColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prjColorCol);
    }

    /**
     * Negative values are stored sign-extended, which is why narrowing in the getter restores them
     * exactly.
     */
    @Override
    public void realmSet$prjColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prjColorCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prjColorCol, (long) value);
    }

    /**
     * authorId is a plain string column independent of the author link; nothing in this class
     * keeps the two in agreement.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$authorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorIdCol);
    }

    /**
     * Accepts any text, including one naming no AuthorPO; the author link itself changes only
     * through realmSet$author.
     */
    @Override
    public void realmSet$authorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIdCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.authorIdCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authorIdCol, value);
    }

    /**
     * Nullable string read; toString prints the literal null for a null value here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjImgCol);
    }

    /**
     * The null test decides the write: setNull for null, setString otherwise, so an empty string
     * stays distinct from null.
     */
    @Override
    public void realmSet$prjImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjImgCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjImgCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjImgCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjImgCol, value);
    }

    /**
     * Separate column from prjImg; the two are read and written independently and may hold
     * unrelated values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prjImgThum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prjImgThumCol);
    }

    /**
     * During construction with the accept-default flag true, an initializer value is written as a
     * default; with it false the call is ignored.
     */
    @Override
    public void realmSet$prjImgThum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prjImgThumCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prjImgThumCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prjImgThumCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prjImgThumCol, value);
    }

    /**
     * Nullable string read through the row, gated by checkIfValid like every getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$teamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamIdCol);
    }

    /**
     * After construction, a write outside the checks of checkIfValid is not possible through this
     * setter; the insert paths write this column directly instead.
     */
    @Override
    public void realmSet$teamId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamIdCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamIdCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teamIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teamIdCol, value);
    }

    /**
     * Long columns come back without narrowing, so the full 64-bit range round-trips, unlike the
     * int fields.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$createTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTsCol);
    }

    /**
     * Nothing sets createTs automatically; copy and update always write it from the source object,
     * and the JSON paths write it only when the key is present.
     */
    @Override
    public void realmSet$createTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTsCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTsCol, (long) value);
    }

    /**
     * Non-nullable, so there is no null state: JSON giving archiveTs as null is rejected rather
     * than clearing the column.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$archiveTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.archiveTsCol);
    }

    /**
     * The (long) cast in the managed path is a no-op since value is already long.
     */
    @Override
    public void realmSet$archiveTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.archiveTsCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.archiveTsCol, (long) value);
    }

    /**
     * Read straight from the long column; the value 0 is indistinguishable from a row where the
     * field was never set to anything else.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$modifyTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.modifyTsCol);
    }

    /**
     * Construction writes go through the table with the default flag; later writes go through the
     * row after checkIfValid.
     */
    @Override
    public void realmSet$modifyTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modifyTsCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.modifyTsCol, (long) value);
    }

    /**
     * Long read with no conversion; the column cannot hold null, so the result is always a number.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$deleteTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.deleteTsCol);
    }

    /**
     * When the proxy wraps an existing row, an initializer's deleteTs is discarded and the stored
     * value is kept.
     */
    @Override
    public void realmSet$deleteTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deleteTsCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deleteTsCol, (long) value);
    }

    /**
     * Full 64-bit read; validateTable requires this column to be a non-nullable integer.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.capacityCol);
    }

    /**
     * Stored as given; no range check is made, so negative values are accepted.
     */
    @Override
    public void realmSet$capacity(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.capacityCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.capacityCol, (long) value);
    }

    /**
     * memberCount is a stored number of its own, not derived from memberInfo; nothing in this
     * class recomputes it.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$memberCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.memberCountCol);
    }

    /**
     * Written as passed in; copy, update and the insert paths set it from the source object like
     * every other long field.
     */
    @Override
    public void realmSet$memberCount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.memberCountCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.memberCountCol, (long) value);
    }

    /**
     * prjTypeId is a long while prjStatus is an int; each getter's return type matches what
     * validateTable names in its messages.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$prjTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.prjTypeIdCol);
    }

    /**
     * Same two-path pattern as the other long setters, with no null handling needed.
     */
    @Override
    public void realmSet$prjTypeId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prjTypeIdCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prjTypeIdCol, (long) value);
    }

    /**
     * Long read with no narrowing, so any stored value returns exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$prjTypeEndTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.prjTypeEndTsCol);
    }

    /**
     * Values from JSON arrive via json.getLong or reader.nextLong before reaching this setter.
     */
    @Override
    public void realmSet$prjTypeEndTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prjTypeEndTsCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prjTypeEndTsCol, (long) value);
    }

    /**
     * Nullable string column; validateTable fails if the file marks it as required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shortUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortUrlCol);
    }

    /**
     * Null becomes setNull, any other text setString, on either path.
     */
    @Override
    public void realmSet$shortUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shortUrlCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.shortUrlCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortUrlCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shortUrlCol, value);
    }

    /**
     * Nullable string read through the row; the value is neither checked nor transformed here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$qrCodeUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qrCodeUrlCol);
    }

    /**
     * The construction path writes through the table so the trailing true marks the value as a
     * default.
     */
    @Override
    public void realmSet$qrCodeUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrCodeUrlCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.qrCodeUrlCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrCodeUrlCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qrCodeUrlCol, value);
    }

    /**
     * prjType is a long column read without narrowing, unlike the int fields such as prjStatus.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$prjType() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.prjTypeCol);
    }

    /**
     * With the accept-default flag false the construction call returns without touching the row.
     */
    @Override
    public void realmSet$prjType(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prjTypeCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prjTypeCol, (long) value);
    }

    /**
     * Mirrors realmGet$author for the ProjectMemberInfoPO link: null for an empty link, else a
     * managed object wrapping the target row.
     */
    @Override
    @SuppressWarnings("cast")
    public ProjectMemberInfoPO realmGet$memberInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.memberInfoCol)) {
            return null;
        }
        // The target row index from getLink is wrapped with a false flag and no excluded fields,
        // as for author.
        return proxyState.getRealm$realm().get(ProjectMemberInfoPO.class, proxyState.getRow$realm().getLink(columnInfo.memberInfoCol), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$author, with memberInfo as the exclusion key and
     * ProjectMemberInfoPO as the target type.
     */
    @Override
    public void realmSet$memberInfo(ProjectMemberInfoPO value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Listed by createOrUpdateUsingJsonObject when the JSON has memberInfo, so an
            // initializer's object is not copied in only to be replaced.
            if (proxyState.getExcludeFields$realm().contains("memberInfo")) {
                return;
            }
            // During construction an unmanaged ProjectMemberInfoPO is copied into the Realm and
            // the managed copy linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.memberInfoCol);
            } else {
                if (!RealmObject.isValid(value))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                // Links hold row indices, so the target must belong to the same Realm instance as
                // this proxy.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                row.getTable().setLink(columnInfo.memberInfoCol, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.memberInfoCol);
            return;
        }
        // After construction an unmanaged value is refused; copy and update pass objects from
        // ProjectMemberInfoPORealmProxy.copyOrUpdate or the cache.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // Stores the target row index only, so the link follows that ProjectMemberInfoPO row.
        proxyState.getRow$realm().setLink(columnInfo.memberInfoCol, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the _appUserId column; the Java accessor keeps the underscore while the index field in
     * column info drops it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_appUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appUserIdCol);
    }

    /**
     * Null-to-setNull and text-to-setString, as for the other nullable strings.
     */
    @Override
    public void realmSet$_appUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appUserIdCol, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appUserIdCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appUserIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appUserIdCol, value);
    }

    /**
     * Stored as a long and narrowed to int on read; a value written through the setter always fits
     * and comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$_orderInDb() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderInDbCol);
    }

    /**
     * Non-nullable integer; JSON null for _orderInDb is rejected before this setter is reached.
     */
    @Override
    public void realmSet$_orderInDb(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderInDbCol, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderInDbCol, (long) value);
    }

    /**
     * Returns the object schema for ProjectDetailPO, creating it only on the first call; later
     * calls find the class and return the existing schema, so fields are never added twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ProjectDetailPO")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ProjectDetailPO");
            // A link field must name an existing class, so AuthorPO's schema is created first when
            // it is still missing.
            if (!realmSchema.contains("AuthorPO")) {
                AuthorPORealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The link target is fetched from realmSchema after the check above, so it refers to
            // the AuthorPO schema whether it existed or was just created.
            realmObjectSchema.add("author", RealmFieldType.OBJECT, realmSchema.get("AuthorPO"));
            // The three booleans are primary key, indexed and required; nullable strings get
            // false, false, false.
            realmObjectSchema.add("enpId", RealmFieldType.STRING, false, false, false);
            // Integer fields pass required as true, matching the non-nullable checks in
            // validateTable.
            realmObjectSchema.add("prjStatus", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("freezeStatus", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("isSample", RealmFieldType.INTEGER, false, false, true);
            // primaryKey is the only primary and indexed field and is not required, which is why
            // the JSON and copy paths accept a null key.
            realmObjectSchema.add("primaryKey", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("prjId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjLabel", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjDesc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjNotice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjColor", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("authorId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjImg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjImgThum", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("teamId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("createTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("archiveTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("modifyTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("deleteTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("capacity", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("memberCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("prjTypeId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("prjTypeEndTs", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("shortUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("qrCodeUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("prjType", RealmFieldType.INTEGER, false, false, true);
            // ProjectMemberInfoPO gets the same treatment as AuthorPO before the memberInfo link
            // is added.
            if (!realmSchema.contains("ProjectMemberInfoPO")) {
                ProjectMemberInfoPORealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("memberInfo", RealmFieldType.OBJECT, realmSchema.get("ProjectMemberInfoPO"));
            realmObjectSchema.add("_appUserId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("_orderInDb", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        // Existing schema returned as is; none of its fields are checked here, that is
        // validateTable's job.
        return realmSchema.get("ProjectDetailPO");
    }

    /**
     * Confirms that class_ProjectDetailPO in an existing file matches this class and returns its
     * column indices; any mismatch throws RealmMigrationNeededException carrying the file path,
     * and allowExtraColumns relaxes only the column-count check.
     */
    public static ProjectDetailPOColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A file without the table fails at once; getTable is not called for a missing class.
        if (!sharedRealm.hasTable("class_ProjectDetailPO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProjectDetailPO' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ProjectDetailPO");
        final long columnCount = table.getColumnCount();
        // Exactly 30 columns are expected: fewer always fails, while more passes only with
        // allowExtraColumns, so a 32-column table logs expected 30 but was 32 at debug level and
        // continues.
        if (columnCount != 30) {
            if (columnCount < 30) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 30 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 30 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 30 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type so the checks below can test presence and
        // type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field presence checks further down.
        final ProjectDetailPOColumnInfo columnInfo = new ProjectDetailPOColumnInfo(sharedRealm, table);

        // The key is checked before any field, so a file without a key, or keyed on another
        // column, fails with a key-specific message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's key column must be the one resolved for primaryKey; the message names
            // the column currently used as key.
            if (table.getPrimaryKey() != columnInfo.primaryKeyCol) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            }
        }

        // Each field gets the same checks in turn: present, right type, right nullability. The
        // first failure throws, so a file with several problems reports only the earliest in this
        // order.
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AuthorPO' for field 'author'");
        }
        // Link fields add two checks: the target class table must exist, and the link column must
        // point at a table with the same schema as that class table.
        if (!sharedRealm.hasTable("class_AuthorPO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AuthorPO' for field 'author'");
        }
        Table authorTable = sharedRealm.getTable("class_AuthorPO");
        // hasSameSchema compares the link target with class_AuthorPO, catching a link column that
        // points at some other table.
        if (!table.getLinkTarget(columnInfo.authorCol).hasSameSchema(authorTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'author': '" + table.getLinkTarget(columnInfo.authorCol).getName() + "' expected - was '" + authorTable.getName() + "'");
        }
        if (!columnTypes.containsKey("enpId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'enpId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enpId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'enpId' in existing Realm file.");
        }
        // String columns must be nullable; a non-nullable enpId column in the file fails here.
        if (!table.isColumnNullable(columnInfo.enpIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'enpId' is required. Either set @Required to field 'enpId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prjStatus' in existing Realm file.");
        }
        // Integer columns must not be nullable, since an int field cannot represent null.
        if (table.isColumnNullable(columnInfo.prjStatusCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'prjStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("freezeStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'freezeStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("freezeStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'freezeStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.freezeStatusCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'freezeStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'freezeStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isSample")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isSample' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSample") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isSample' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSampleCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isSample' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSample' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // The key column must accept null, matching createRealmObjectSchema where primaryKey is
        // not required.
        if (!table.isColumnNullable(columnInfo.primaryKeyCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also carry a search index; this check looks the column up by name
        // instead of using columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("prjId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjId' is required. Either set @Required to field 'prjId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjTitleCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjTitle' is required. Either set @Required to field 'prjTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjLabel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjLabelCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjLabel' is required. Either set @Required to field 'prjLabel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjDescCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjDesc' is required. Either set @Required to field 'prjDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjNotice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjNotice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjNotice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjNotice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjNoticeCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjNotice' is required. Either set @Required to field 'prjNotice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjColor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjColor") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prjColor' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prjColorCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjColor' does support null values in the existing Realm file. Use corresponding boxed type for field 'prjColor' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("authorId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'authorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("authorId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'authorId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authorIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'authorId' is required. Either set @Required to field 'authorId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjImg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjImg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjImg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjImgCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjImg' is required. Either set @Required to field 'prjImg' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjImgThum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjImgThum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjImgThum") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prjImgThum' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prjImgThumCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjImgThum' is required. Either set @Required to field 'prjImgThum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.teamIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teamId' is required. Either set @Required to field 'teamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTsCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("archiveTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'archiveTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("archiveTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'archiveTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.archiveTsCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'archiveTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'archiveTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modifyTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'modifyTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modifyTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'modifyTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.modifyTsCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'modifyTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'modifyTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deleteTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deleteTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleteTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'deleteTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deleteTsCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deleteTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleteTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("capacity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("capacity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'capacity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.capacityCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'capacity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'memberCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.memberCountCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memberCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'memberCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjTypeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjTypeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjTypeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'prjTypeId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prjTypeIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjTypeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'prjTypeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjTypeEndTs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjTypeEndTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjTypeEndTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'prjTypeEndTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prjTypeEndTsCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjTypeEndTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'prjTypeEndTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shortUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shortUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shortUrlCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shortUrl' is required. Either set @Required to field 'shortUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("qrCodeUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qrCodeUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qrCodeUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qrCodeUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qrCodeUrlCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qrCodeUrl' is required. Either set @Required to field 'qrCodeUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prjType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prjType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prjType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'prjType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prjTypeCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prjType' does support null values in the existing Realm file. Use corresponding boxed type for field 'prjType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memberInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ProjectMemberInfoPO' for field 'memberInfo'");
        }
        if (!sharedRealm.hasTable("class_ProjectMemberInfoPO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ProjectMemberInfoPO' for field 'memberInfo'");
        }
        Table memberInfoTable = sharedRealm.getTable("class_ProjectMemberInfoPO");
        // Same schema comparison as for author, against class_ProjectMemberInfoPO.
        if (!table.getLinkTarget(columnInfo.memberInfoCol).hasSameSchema(memberInfoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'memberInfo': '" + table.getLinkTarget(columnInfo.memberInfoCol).getName() + "' expected - was '" + memberInfoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("_appUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_appUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_appUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_appUserId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appUserIdCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_appUserId' is required. Either set @Required to field '_appUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("_orderInDb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_orderInDb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_orderInDb") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field '_orderInDb' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderInDbCol)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_orderInDb' does support null values in the existing Realm file. Use corresponding boxed type for field '_orderInDb' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the indices returned are the ones all proxies of
        // this class then use.
        return columnInfo;
    }

    /**
     * Class name with the class_ prefix, the same string validateTable passes to hasTable and
     * getTable.
     */
    public static String getTableName() {
        return "class_ProjectDetailPO";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed ProjectDetailPO from a JSONObject. With update true a row
     * with the same key is reused; otherwise a new row is created. In both cases only keys present
     * in the JSON are written, and the work must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static ProjectDetailPO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects link keys present in the JSON so construction skips their defaults; sized for
        // the two link fields, author and memberInfo.
        final List<String> excludeFields = new ArrayList<String>(2);
        ProjectDetailPORealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ProjectDetailPO.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update true a JSON
            // object lacking primaryKey searches for the null-keyed row; if none exists the code
            // continues and then fails with the missing-key error.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            // Found: wrap the existing row with the accept-default flag false so model
            // initializers leave its stored values alone.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The fourth argument false and the empty list are the accept-default flag and
                    // exclusions that realm$injectObjectContext reads back.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ProjectDetailPO.class), false, Collections.<String> emptyList());
                    obj = new ProjectDetailPORealmProxy();
                } finally {
                    // Clearing in finally keeps this context from leaking into the next proxy
                    // construction even if building the proxy throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had the key.
        if (obj == null) {
            if (json.has("author")) {
                excludeFields.add("author");
            }
            if (json.has("memberInfo")) {
                excludeFields.add("memberInfo");
            }
            // A present but null primaryKey creates the null-keyed row; the key goes to
            // createObjectInternal up front because the key setter refuses changes later.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // The true argument lets model initializers write defaults, except for the
                    // link fields listed in excludeFields.
                    obj = (ProjectDetailPORealmProxy) realm.createObjectInternal(ProjectDetailPO.class, null, true, excludeFields);
                } else {
                    obj = (ProjectDetailPORealmProxy) realm.createObjectInternal(ProjectDetailPO.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                // Nothing has been written for this object when this throws.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // From here on each setter call is an ordinary managed write; a key absent from the JSON
        // leaves its column untouched, so on update unmentioned fields keep their stored values.
        if (json.has("author")) {
            if (json.isNull("author")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$author(null);
            } else {
                // The nested object is created or updated with the same update flag first, so the
                // setter receives the managed AuthorPO it requires.
                AuthorPO authorObj = AuthorPORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("author"), update);
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$author(authorObj);
            }
        }
        // String fields map JSON null to a null column and other values through json.getString.
        if (json.has("enpId")) {
            if (json.isNull("enpId")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$enpId(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$enpId((String) json.getString("enpId"));
            }
        }
        // Integer fields reject an explicit JSON null with IllegalArgumentException, while an
        // absent key is simply skipped; fields handled earlier in this method are already written
        // by then.
        if (json.has("prjStatus")) {
            if (json.isNull("prjStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prjStatus' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjStatus((int) json.getInt("prjStatus"));
            }
        }
        if (json.has("freezeStatus")) {
            if (json.isNull("freezeStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'freezeStatus' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$freezeStatus((int) json.getInt("freezeStatus"));
            }
        }
        if (json.has("isSample")) {
            if (json.isNull("isSample")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSample' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$isSample((int) json.getInt("isSample"));
            }
        }
        // JSON null clears prjId; a JSON number is turned into its text by getString.
        if (json.has("prjId")) {
            if (json.isNull("prjId")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjId(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjId((String) json.getString("prjId"));
            }
        }
        if (json.has("prjTitle")) {
            if (json.isNull("prjTitle")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTitle(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTitle((String) json.getString("prjTitle"));
            }
        }
        if (json.has("prjLabel")) {
            if (json.isNull("prjLabel")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjLabel(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjLabel((String) json.getString("prjLabel"));
            }
        }
        if (json.has("prjDesc")) {
            if (json.isNull("prjDesc")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjDesc(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjDesc((String) json.getString("prjDesc"));
            }
        }
        if (json.has("prjNotice")) {
            if (json.isNull("prjNotice")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjNotice(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjNotice((String) json.getString("prjNotice"));
            }
        }
        // Same null rule as prjStatus; prjColor may be negative, and getInt passes the sign
        // through.
        if (json.has("prjColor")) {
            if (json.isNull("prjColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prjColor' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjColor((int) json.getInt("prjColor"));
            }
        }
        if (json.has("authorId")) {
            if (json.isNull("authorId")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$authorId(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$authorId((String) json.getString("authorId"));
            }
        }
        if (json.has("prjImg")) {
            if (json.isNull("prjImg")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImg(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImg((String) json.getString("prjImg"));
            }
        }
        if (json.has("prjImgThum")) {
            if (json.isNull("prjImgThum")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImgThum(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImgThum((String) json.getString("prjImgThum"));
            }
        }
        if (json.has("teamId")) {
            if (json.isNull("teamId")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$teamId(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$teamId((String) json.getString("teamId"));
            }
        }
        // getLong keeps the 64-bit range the long columns need; a value such as 1500000000000
        // would not fit through getInt.
        if (json.has("createTs")) {
            if (json.isNull("createTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTs' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$createTs((long) json.getLong("createTs"));
            }
        }
        if (json.has("archiveTs")) {
            if (json.isNull("archiveTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'archiveTs' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$archiveTs((long) json.getLong("archiveTs"));
            }
        }
        if (json.has("modifyTs")) {
            if (json.isNull("modifyTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modifyTs' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$modifyTs((long) json.getLong("modifyTs"));
            }
        }
        if (json.has("deleteTs")) {
            if (json.isNull("deleteTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleteTs' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$deleteTs((long) json.getLong("deleteTs"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$capacity((long) json.getLong("capacity"));
            }
        }
        if (json.has("memberCount")) {
            if (json.isNull("memberCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberCount' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberCount((long) json.getLong("memberCount"));
            }
        }
        if (json.has("prjTypeId")) {
            if (json.isNull("prjTypeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prjTypeId' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTypeId((long) json.getLong("prjTypeId"));
            }
        }
        if (json.has("prjTypeEndTs")) {
            if (json.isNull("prjTypeEndTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prjTypeEndTs' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTypeEndTs((long) json.getLong("prjTypeEndTs"));
            }
        }
        // shortUrl and qrCodeUrl follow the nullable-string rule: null clears, anything else is
        // stored as text.
        if (json.has("shortUrl")) {
            if (json.isNull("shortUrl")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$shortUrl(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$shortUrl((String) json.getString("shortUrl"));
            }
        }
        if (json.has("qrCodeUrl")) {
            if (json.isNull("qrCodeUrl")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$qrCodeUrl(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$qrCodeUrl((String) json.getString("qrCodeUrl"));
            }
        }
        if (json.has("prjType")) {
            if (json.isNull("prjType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prjType' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjType((long) json.getLong("prjType"));
            }
        }
        // memberInfo follows the author pattern: null clears the link, an object is created or
        // updated first and then linked.
        if (json.has("memberInfo")) {
            if (json.isNull("memberInfo")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberInfo(null);
            } else {
                // The nested JSON object is processed with the same update flag as this one.
                ProjectMemberInfoPO memberInfoObj = ProjectMemberInfoPORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("memberInfo"), update);
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberInfo(memberInfoObj);
            }
        }
        if (json.has("_appUserId")) {
            if (json.isNull("_appUserId")) {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$_appUserId(null);
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$_appUserId((String) json.getString("_appUserId"));
            }
        }
        // _orderInDb is read with getInt, so a value outside the int range cannot be stored from
        // JSON.
        if (json.has("_orderInDb")) {
            if (json.isNull("_orderInDb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_orderInDb' to null.");
            } else {
                ((ProjectDetailPORealmProxyInterface) obj).realmSet$_orderInDb((int) json.getInt("_orderInDb"));
            }
        }
        // Returns the managed proxy, either the reused row or the new one.
        return obj;
    }

    @TargetApi(11)
    public static ProjectDetailPO createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on this unmanaged object and reach the Realm only through
        // copyToRealm at the end.
        ProjectDetailPO obj = new ProjectDetailPO();
        // Tracks whether primaryKey appeared at all, because a JSON null key is allowed but a
        // missing key is not.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        // Keys may arrive in any order, and a repeated key is applied again, so its last
        // occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("author")) {
                // peek tests for JSON null without consuming it; skipValue then consumes the null
                // so the reader stays positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$author(null);
                } else {
                    // The reader is handed over mid-stream; the nested call must consume the whole
                    // author object before control returns here.
                    AuthorPO authorObj = AuthorPORealmProxy.createUsingJsonStream(realm, reader);
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$author(authorObj);
                }
            } else if (name.equals("enpId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$enpId(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$enpId((String) reader.nextString());
                }
            } else if (name.equals("prjStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, then parsing stops with
                    // IllegalArgumentException, and nothing has been written to the Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prjStatus' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjStatus((int) reader.nextInt());
                }
            } else if (name.equals("freezeStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'freezeStatus' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$freezeStatus((int) reader.nextInt());
                }
            } else if (name.equals("isSample")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSample' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$isSample((int) reader.nextInt());
                }
            } else if (name.equals("primaryKey")) {
                // A null key is allowed and is handed on like any other value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$primaryKey(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$primaryKey((String) reader.nextString());
                }
                // Set for both null and non-null values; only a missing key makes the check after
                // the loop fail.
                hasPrimaryKey = true;
            } else if (name.equals("prjId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjId(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjId((String) reader.nextString());
                }
            } else if (name.equals("prjTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTitle(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTitle((String) reader.nextString());
                }
            } else if (name.equals("prjLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjLabel(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjLabel((String) reader.nextString());
                }
            } else if (name.equals("prjDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjDesc(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjDesc((String) reader.nextString());
                }
            } else if (name.equals("prjNotice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjNotice(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjNotice((String) reader.nextString());
                }
            } else if (name.equals("prjColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prjColor' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjColor((int) reader.nextInt());
                }
            } else if (name.equals("authorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$authorId(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$authorId((String) reader.nextString());
                }
            } else if (name.equals("prjImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImg(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImg((String) reader.nextString());
                }
            } else if (name.equals("prjImgThum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImgThum(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjImgThum((String) reader.nextString());
                }
            } else if (name.equals("teamId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$teamId(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$teamId((String) reader.nextString());
                }
            } else if (name.equals("createTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTs' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$createTs((long) reader.nextLong());
                }
            } else if (name.equals("archiveTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'archiveTs' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$archiveTs((long) reader.nextLong());
                }
            } else if (name.equals("modifyTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modifyTs' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$modifyTs((long) reader.nextLong());
                }
            } else if (name.equals("deleteTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleteTs' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$deleteTs((long) reader.nextLong());
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$capacity((long) reader.nextLong());
                }
            } else if (name.equals("memberCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memberCount' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberCount((long) reader.nextLong());
                }
            } else if (name.equals("prjTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prjTypeId' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTypeId((long) reader.nextLong());
                }
            } else if (name.equals("prjTypeEndTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prjTypeEndTs' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjTypeEndTs((long) reader.nextLong());
                }
            } else if (name.equals("shortUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$shortUrl(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$shortUrl((String) reader.nextString());
                }
            } else if (name.equals("qrCodeUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$qrCodeUrl(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$qrCodeUrl((String) reader.nextString());
                }
            } else if (name.equals("prjType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prjType' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$prjType((long) reader.nextLong());
                }
            } else if (name.equals("memberInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberInfo(null);
                } else {
                    // Nested memberInfo is parsed by its own proxy class from the current reader
                    // position.
                    ProjectMemberInfoPO memberInfoObj = ProjectMemberInfoPORealmProxy.createUsingJsonStream(realm, reader);
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$memberInfo(memberInfoObj);
                }
            } else if (name.equals("_appUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$_appUserId(null);
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$_appUserId((String) reader.nextString());
                }
            } else if (name.equals("_orderInDb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_orderInDb' to null.");
                } else {
                    ((ProjectDetailPORealmProxyInterface) obj).realmSet$_orderInDb((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before validation, so the reader is past this object even
        // when the key check fails.
        reader.endObject();
        if (!hasPrimaryKey) {
            // Checked after the whole object was read, because the key may appear anywhere in it.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The single copyToRealm call writes the collected fields and linked objects into the
        // Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a Java object graph into the Realm. Objects already managed by the same file come
     * back unchanged, objects seen earlier in this call come from the cache, and otherwise update
     * true with a matching key updates that row while any other case creates a new one.
     */
    public static ProjectDetailPO copyOrUpdate(Realm realm, ProjectDetailPO object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only managed proxies have a realm here; an unmanaged ProjectDetailPO falls straight
            // through to the copy logic.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored here, so no copy is made
                // even if it comes from a different Realm instance.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole call tree, so
        // an object reached twice, or a cycle back to it, resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProjectDetailPO) cachedRealmObject;
        }
        ProjectDetailPO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProjectDetailPO.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((ProjectDetailPORealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, since the key column is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Wraps the found row with defaults off and caches it before update runs, so
                    // links in the graph that lead back to this object reuse this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ProjectDetailPO.class), false, Collections.<String> emptyList());
                    realmObject = new ProjectDetailPORealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so a new one is created by copy; update stays true for the
                // children handed on from there.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Both branches return the managed object for the caller to use instead of the
            // unmanaged one.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's primaryKey and copies every other field; a row with
     * that key is not expected to exist, which copyOrUpdate ensures whenever its update flag is
     * true.
     */
    public static ProjectDetailPO copy(Realm realm, ProjectDetailPO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProjectDetailPO) cachedRealmObject;
        }
        // The false argument keeps model initializers from writing defaults, since every field is
        // set explicitly below.
        ProjectDetailPO realmObject = realm.createObjectInternal(ProjectDetailPO.class, ((ProjectDetailPORealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
        // Caching before the links are followed lets a cycle leading back to newObject reuse this
        // row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Links resolve through the cache first; otherwise the linked AuthorPO is copied or
        // updated with the same update flag, so the setter always receives a managed object.
        AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) newObject).realmGet$author();
        if (authorObj != null) {
            AuthorPO cachedauthor = (AuthorPO) cache.get(authorObj);
            if (cachedauthor != null) {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(cachedauthor);
            } else {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(AuthorPORealmProxy.copyOrUpdate(realm, authorObj, update, cache));
            }
        } else {
            ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(null);
        }

        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$enpId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$enpId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjStatus(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjStatus());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$freezeStatus(((ProjectDetailPORealmProxyInterface) newObject).realmGet$freezeStatus());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$isSample(((ProjectDetailPORealmProxyInterface) newObject).realmGet$isSample());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTitle(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTitle());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjLabel(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjLabel());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjDesc(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjDesc());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjNotice(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjNotice());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjColor(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjColor());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$authorId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$authorId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjImg(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjImg());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjImgThum(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjImgThum());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$teamId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$teamId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$createTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$createTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$archiveTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$archiveTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$modifyTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$modifyTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$deleteTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$deleteTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$capacity(((ProjectDetailPORealmProxyInterface) newObject).realmGet$capacity());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberCount(((ProjectDetailPORealmProxyInterface) newObject).realmGet$memberCount());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTypeId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTypeId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTypeEndTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTypeEndTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$shortUrl(((ProjectDetailPORealmProxyInterface) newObject).realmGet$shortUrl());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$qrCodeUrl(((ProjectDetailPORealmProxyInterface) newObject).realmGet$qrCodeUrl());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjType(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjType());

        // memberInfo is resolved after all value fields but in the same way as author.
        ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) newObject).realmGet$memberInfo();
        if (memberInfoObj != null) {
            ProjectMemberInfoPO cachedmemberInfo = (ProjectMemberInfoPO) cache.get(memberInfoObj);
            if (cachedmemberInfo != null) {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(cachedmemberInfo);
            } else {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(ProjectMemberInfoPORealmProxy.copyOrUpdate(realm, memberInfoObj, update, cache));
            }
        } else {
            ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(null);
        }
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$_appUserId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$_appUserId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$_orderInDb(((ProjectDetailPORealmProxyInterface) newObject).realmGet$_orderInDb());
        // The returned object is the managed proxy, cached under newObject.
        return realmObject;
    }

    /**
     * Writes one object and its links straight through the native table pointer, bypassing
     * proxies, and returns the row index. It only creates rows and fails on an existing key; an
     * object already managed by this file is not rewritten.
     */
    public static long insert(Realm realm, ProjectDetailPO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy of this same file already has a row, so its index is returned with no writes
            // at all.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProjectDetailPO.class);
        // The raw pointer is read once and reused for every native write to this row.
        long tableNativePtr = table.getNativePtr();
        ProjectDetailPOColumnInfo columnInfo = (ProjectDetailPOColumnInfo) realm.schema.getColumnInfo(ProjectDetailPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProjectDetailPORealmProxyInterface) object).realmGet$primaryKey();
        // The key decides the lookup: findFirstNull for a null key, findFirstString otherwise.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match means the key is free, so a new row is created with the key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        } else {
            // An existing row with the same key ends the insert here; insertOrUpdate is the
            // variant that reuses such a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links, so a cycle back to this object resolves to rowIndex instead of
        // inserting it again.
        cache.put(object, rowIndex);

        AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$author();
        if (authorObj != null) {
            // A linked object already written in this call reuses its index, so two projects
            // sharing one AuthorPO write it once and both link to the same row.
            Long cachePurposeauthor = cache.get(authorObj);
            if (cachePurposeauthor == null) {
                cachePurposeauthor = AuthorPORealmProxy.insert(realm, authorObj, cache);
            }
            // The final false marks an ordinary write rather than a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.authorCol, rowIndex, cachePurposeauthor, false);
        }
        String realmGet$enpId = ((ProjectDetailPORealmProxyInterface) object).realmGet$enpId();
        // Null strings are skipped, leaving the column as the new row was created.
        if (realmGet$enpId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enpIdCol, rowIndex, realmGet$enpId, false);
        }
        // Integer and long fields are always written since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.prjStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.freezeStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$freezeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSampleCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$isSample(), false);
        String realmGet$prjId = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdCol, rowIndex, realmGet$prjId, false);
        }
        String realmGet$prjTitle = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTitle();
        if (realmGet$prjTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjTitleCol, rowIndex, realmGet$prjTitle, false);
        }
        String realmGet$prjLabel = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjLabel();
        if (realmGet$prjLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjLabelCol, rowIndex, realmGet$prjLabel, false);
        }
        String realmGet$prjDesc = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjDesc();
        if (realmGet$prjDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjDescCol, rowIndex, realmGet$prjDesc, false);
        }
        String realmGet$prjNotice = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjNotice();
        if (realmGet$prjNotice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, realmGet$prjNotice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prjColorCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjColor(), false);
        String realmGet$authorId = ((ProjectDetailPORealmProxyInterface) object).realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdCol, rowIndex, realmGet$authorId, false);
        }
        String realmGet$prjImg = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImg();
        if (realmGet$prjImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjImgCol, rowIndex, realmGet$prjImg, false);
        }
        String realmGet$prjImgThum = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImgThum();
        if (realmGet$prjImgThum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, realmGet$prjImgThum, false);
        }
        String realmGet$teamId = ((ProjectDetailPORealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdCol, rowIndex, realmGet$teamId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$createTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.archiveTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$archiveTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modifyTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$modifyTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$deleteTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.capacityCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memberCountCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$memberCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeIdCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeEndTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeEndTs(), false);
        String realmGet$shortUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$shortUrl();
        if (realmGet$shortUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortUrlCol, rowIndex, realmGet$shortUrl, false);
        }
        String realmGet$qrCodeUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$qrCodeUrl();
        if (realmGet$qrCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, realmGet$qrCodeUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjType(), false);

        // memberInfo is linked the same way as author, inserting the target only if the cache
        // lacks it.
        ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$memberInfo();
        if (memberInfoObj != null) {
            Long cachePurposememberInfo = cache.get(memberInfoObj);
            if (cachePurposememberInfo == null) {
                cachePurposememberInfo = ProjectMemberInfoPORealmProxy.insert(realm, memberInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.memberInfoCol, rowIndex, cachePurposememberInfo, false);
        }
        String realmGet$_appUserId = ((ProjectDetailPORealmProxyInterface) object).realmGet$_appUserId();
        if (realmGet$_appUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUserIdCol, rowIndex, realmGet$_appUserId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderInDbCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$_orderInDb(), false);
        // The index returned is what callers store in the cache for links pointing at this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table pointer and column info across all objects;
     * objects already in the cache are skipped, and same-file managed objects are only recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProjectDetailPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectDetailPOColumnInfo columnInfo = (ProjectDetailPOColumnInfo) realm.schema.getColumnInfo(ProjectDetailPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        ProjectDetailPO object = null;
        while (objects.hasNext()) {
            object = (ProjectDetailPO) objects.next();
            // An object that appears twice, or was already inserted as a link of an earlier
            // object, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the existing index lets later objects in the batch link to it
                        // without writing it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ProjectDetailPORealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                } else {
                    // A key collision with a stored row ends the batch with that exception;
                    // objects written earlier in the batch stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$author();
                if (authorObj != null) {
                    Long cacheauthor = cache.get(authorObj);
                    if (cacheauthor == null) {
                        cacheauthor = AuthorPORealmProxy.insert(realm, authorObj, cache);
                    }
                    // Links here go through the Table object rather than the raw pointer, with the
                    // same false default flag.
                    table.setLink(columnInfo.authorCol, rowIndex, cacheauthor, false);
                }
                String realmGet$enpId = ((ProjectDetailPORealmProxyInterface) object).realmGet$enpId();
                if (realmGet$enpId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enpIdCol, rowIndex, realmGet$enpId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.freezeStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$freezeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSampleCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$isSample(), false);
                String realmGet$prjId = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjId();
                if (realmGet$prjId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjIdCol, rowIndex, realmGet$prjId, false);
                }
                String realmGet$prjTitle = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTitle();
                if (realmGet$prjTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjTitleCol, rowIndex, realmGet$prjTitle, false);
                }
                String realmGet$prjLabel = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjLabel();
                if (realmGet$prjLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjLabelCol, rowIndex, realmGet$prjLabel, false);
                }
                String realmGet$prjDesc = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjDesc();
                if (realmGet$prjDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjDescCol, rowIndex, realmGet$prjDesc, false);
                }
                String realmGet$prjNotice = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjNotice();
                if (realmGet$prjNotice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, realmGet$prjNotice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjColorCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjColor(), false);
                String realmGet$authorId = ((ProjectDetailPORealmProxyInterface) object).realmGet$authorId();
                if (realmGet$authorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorIdCol, rowIndex, realmGet$authorId, false);
                }
                String realmGet$prjImg = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImg();
                if (realmGet$prjImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjImgCol, rowIndex, realmGet$prjImg, false);
                }
                String realmGet$prjImgThum = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImgThum();
                if (realmGet$prjImgThum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, realmGet$prjImgThum, false);
                }
                String realmGet$teamId = ((ProjectDetailPORealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdCol, rowIndex, realmGet$teamId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$createTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.archiveTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$archiveTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modifyTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$modifyTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$deleteTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.capacityCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.memberCountCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$memberCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeIdCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeEndTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeEndTs(), false);
                String realmGet$shortUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$shortUrl();
                if (realmGet$shortUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortUrlCol, rowIndex, realmGet$shortUrl, false);
                }
                String realmGet$qrCodeUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$qrCodeUrl();
                if (realmGet$qrCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, realmGet$qrCodeUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjType(), false);

                ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$memberInfo();
                if (memberInfoObj != null) {
                    Long cachememberInfo = cache.get(memberInfoObj);
                    if (cachememberInfo == null) {
                        cachememberInfo = ProjectMemberInfoPORealmProxy.insert(realm, memberInfoObj, cache);
                    }
                    // memberInfo links are set through the Table object as well.
                    table.setLink(columnInfo.memberInfoCol, rowIndex, cachememberInfo, false);
                }
                String realmGet$_appUserId = ((ProjectDetailPORealmProxyInterface) object).realmGet$_appUserId();
                if (realmGet$_appUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appUserIdCol, rowIndex, realmGet$_appUserId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderInDbCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$_orderInDb(), false);
            }
        }
    }

    /**
     * Like insert, but a row with a matching key is reused instead of failing, and every column is
     * overwritten, nulls and cleared links included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, ProjectDetailPO object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProjectDetailPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectDetailPOColumnInfo columnInfo = (ProjectDetailPOColumnInfo) realm.schema.getColumnInfo(ProjectDetailPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProjectDetailPORealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise rowIndex points at the existing row, which
        // is then rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$author();
        if (authorObj != null) {
            Long cacheauthor = cache.get(authorObj);
            if (cacheauthor == null) {
                // Linked objects go through insertOrUpdate too, not insert.
                cacheauthor = AuthorPORealmProxy.insertOrUpdate(realm, authorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authorCol, rowIndex, cacheauthor, false);
        } else {
            // Clearing the link, where insert would skip it, removes an author that a reused row
            // still pointed to.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.authorCol, rowIndex);
        }
        String realmGet$enpId = ((ProjectDetailPORealmProxyInterface) object).realmGet$enpId();
        if (realmGet$enpId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enpIdCol, rowIndex, realmGet$enpId, false);
        } else {
            // Null strings are written as null so a reused row does not keep an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.enpIdCol, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prjStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.freezeStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$freezeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSampleCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$isSample(), false);
        String realmGet$prjId = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjId();
        if (realmGet$prjId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjIdCol, rowIndex, realmGet$prjId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjIdCol, rowIndex, false);
        }
        String realmGet$prjTitle = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTitle();
        if (realmGet$prjTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjTitleCol, rowIndex, realmGet$prjTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjTitleCol, rowIndex, false);
        }
        String realmGet$prjLabel = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjLabel();
        if (realmGet$prjLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjLabelCol, rowIndex, realmGet$prjLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjLabelCol, rowIndex, false);
        }
        String realmGet$prjDesc = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjDesc();
        if (realmGet$prjDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjDescCol, rowIndex, realmGet$prjDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjDescCol, rowIndex, false);
        }
        String realmGet$prjNotice = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjNotice();
        if (realmGet$prjNotice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, realmGet$prjNotice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prjColorCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjColor(), false);
        String realmGet$authorId = ((ProjectDetailPORealmProxyInterface) object).realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdCol, rowIndex, realmGet$authorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIdCol, rowIndex, false);
        }
        String realmGet$prjImg = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImg();
        if (realmGet$prjImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjImgCol, rowIndex, realmGet$prjImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjImgCol, rowIndex, false);
        }
        String realmGet$prjImgThum = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImgThum();
        if (realmGet$prjImgThum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, realmGet$prjImgThum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, false);
        }
        String realmGet$teamId = ((ProjectDetailPORealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdCol, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdCol, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$createTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.archiveTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$archiveTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modifyTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$modifyTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$deleteTs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.capacityCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memberCountCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$memberCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeIdCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeEndTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeEndTs(), false);
        String realmGet$shortUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$shortUrl();
        if (realmGet$shortUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortUrlCol, rowIndex, realmGet$shortUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortUrlCol, rowIndex, false);
        }
        String realmGet$qrCodeUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$qrCodeUrl();
        if (realmGet$qrCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, realmGet$qrCodeUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjType(), false);

        ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$memberInfo();
        if (memberInfoObj != null) {
            Long cachememberInfo = cache.get(memberInfoObj);
            if (cachememberInfo == null) {
                cachememberInfo = ProjectMemberInfoPORealmProxy.insertOrUpdate(realm, memberInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.memberInfoCol, rowIndex, cachememberInfo, false);
        } else {
            // memberInfo is cleared the same way when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.memberInfoCol, rowIndex);
        }
        String realmGet$_appUserId = ((ProjectDetailPORealmProxyInterface) object).realmGet$_appUserId();
        if (realmGet$_appUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUserIdCol, rowIndex, realmGet$_appUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appUserIdCol, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderInDbCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$_orderInDb(), false);
        // The returned index is cached by callers for links back to this object.
        return rowIndex;
    }

    /**
     * Bulk upsert with one shared table pointer; per object it follows the single insertOrUpdate
     * logic, skipping objects already cached and only recording same-file managed ones.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProjectDetailPO.class);
        long tableNativePtr = table.getNativePtr();
        ProjectDetailPOColumnInfo columnInfo = (ProjectDetailPOColumnInfo) realm.schema.getColumnInfo(ProjectDetailPO.class);
        long pkColumnIndex = table.getPrimaryKey();
        ProjectDetailPO object = null;
        while (objects.hasNext()) {
            object = (ProjectDetailPO) objects.next();
            // An object seen earlier in the batch, directly or as a link, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ProjectDetailPORealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing key creates a row; an existing one is overwritten column by
                    // column below.
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$author();
                if (authorObj != null) {
                    Long cacheauthor = cache.get(authorObj);
                    if (cacheauthor == null) {
                        cacheauthor = AuthorPORealmProxy.insertOrUpdate(realm, authorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.authorCol, rowIndex, cacheauthor, false);
                } else {
                    // No author in the source clears any link the reused row held.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.authorCol, rowIndex);
                }
                String realmGet$enpId = ((ProjectDetailPORealmProxyInterface) object).realmGet$enpId();
                if (realmGet$enpId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enpIdCol, rowIndex, realmGet$enpId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enpIdCol, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.freezeStatusCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$freezeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSampleCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$isSample(), false);
                String realmGet$prjId = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjId();
                if (realmGet$prjId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjIdCol, rowIndex, realmGet$prjId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjIdCol, rowIndex, false);
                }
                String realmGet$prjTitle = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTitle();
                if (realmGet$prjTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjTitleCol, rowIndex, realmGet$prjTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjTitleCol, rowIndex, false);
                }
                String realmGet$prjLabel = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjLabel();
                if (realmGet$prjLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjLabelCol, rowIndex, realmGet$prjLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjLabelCol, rowIndex, false);
                }
                String realmGet$prjDesc = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjDesc();
                if (realmGet$prjDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjDescCol, rowIndex, realmGet$prjDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjDescCol, rowIndex, false);
                }
                String realmGet$prjNotice = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjNotice();
                if (realmGet$prjNotice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, realmGet$prjNotice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjNoticeCol, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjColorCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjColor(), false);
                String realmGet$authorId = ((ProjectDetailPORealmProxyInterface) object).realmGet$authorId();
                if (realmGet$authorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorIdCol, rowIndex, realmGet$authorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorIdCol, rowIndex, false);
                }
                String realmGet$prjImg = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImg();
                if (realmGet$prjImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjImgCol, rowIndex, realmGet$prjImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjImgCol, rowIndex, false);
                }
                String realmGet$prjImgThum = ((ProjectDetailPORealmProxyInterface) object).realmGet$prjImgThum();
                if (realmGet$prjImgThum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, realmGet$prjImgThum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prjImgThumCol, rowIndex, false);
                }
                String realmGet$teamId = ((ProjectDetailPORealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdCol, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdCol, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$createTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.archiveTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$archiveTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modifyTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$modifyTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$deleteTs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.capacityCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.memberCountCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$memberCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeIdCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeEndTsCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjTypeEndTs(), false);
                String realmGet$shortUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$shortUrl();
                if (realmGet$shortUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortUrlCol, rowIndex, realmGet$shortUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortUrlCol, rowIndex, false);
                }
                String realmGet$qrCodeUrl = ((ProjectDetailPORealmProxyInterface) object).realmGet$qrCodeUrl();
                if (realmGet$qrCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, realmGet$qrCodeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeUrlCol, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prjTypeCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$prjType(), false);

                ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) object).realmGet$memberInfo();
                if (memberInfoObj != null) {
                    Long cachememberInfo = cache.get(memberInfoObj);
                    if (cachememberInfo == null) {
                        cachememberInfo = ProjectMemberInfoPORealmProxy.insertOrUpdate(realm, memberInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.memberInfoCol, rowIndex, cachememberInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.memberInfoCol, rowIndex);
                }
                String realmGet$_appUserId = ((ProjectDetailPORealmProxyInterface) object).realmGet$_appUserId();
                if (realmGet$_appUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appUserIdCol, rowIndex, realmGet$_appUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appUserIdCol, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderInDbCol, rowIndex, ((ProjectDetailPORealmProxyInterface) object).realmGet$_orderInDb(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links while currentDepth does not
     * exceed maxDepth; the cache maps each managed object to its copy and the shallowest depth it
     * was reached at, and a call with currentDepth 2 and maxDepth 1 returns null at once.
     */
    public static ProjectDetailPO createDetachedCopy(ProjectDetailPO realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null realmObject also yields null, which is how an empty link becomes a null field in
        // the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProjectDetailPO unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already reached at this depth or shallower, so the earlier copy went at least as
                // deep and is returned as is.
                return (ProjectDetailPO)cachedObject.object;
            } else {
                unmanagedObject = (ProjectDetailPO)cachedObject.object;
                // Recording the shallower depth means a later visit at this depth or deeper
                // returns the refilled copy without further work.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ProjectDetailPO();
            // Cached before its fields are filled, so a cycle back to realmObject returns this
            // copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$author(AuthorPORealmProxy.createDetachedCopy(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$author(), currentDepth + 1, maxDepth, cache));
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$enpId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$enpId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjStatus(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjStatus());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$freezeStatus(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$freezeStatus());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$isSample(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$isSample());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$primaryKey(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$primaryKey());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjTitle(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjTitle());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjLabel(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjLabel());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjDesc(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjDesc());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjNotice(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjNotice());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjColor(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjColor());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$authorId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$authorId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjImg(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjImg());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjImgThum(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjImgThum());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$teamId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$teamId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$createTs(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$createTs());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$archiveTs(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$archiveTs());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$modifyTs(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$modifyTs());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$deleteTs(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$deleteTs());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$capacity(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$capacity());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$memberCount(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$memberCount());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjTypeId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjTypeId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjTypeEndTs(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjTypeEndTs());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$shortUrl(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$shortUrl());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$qrCodeUrl(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$qrCodeUrl());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$prjType(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$prjType());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$memberInfo(ProjectMemberInfoPORealmProxy.createDetachedCopy(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$memberInfo(), currentDepth + 1, maxDepth, cache));
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$_appUserId(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$_appUserId());
        ((ProjectDetailPORealmProxyInterface) unmanagedObject).realmSet$_orderInDb(((ProjectDetailPORealmProxyInterface) realmObject).realmGet$_orderInDb());
        // Link fields hold whatever the linked classes' createDetachedCopy returned for
        // currentDepth + 1, which may be null once the depth limit is passed.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with values from newObject, leaving
     * primaryKey as the row's identity; linked objects are copied or updated with update forced to
     * true.
     */
    static ProjectDetailPO update(Realm realm, ProjectDetailPO realmObject, ProjectDetailPO newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached managed author is linked directly; otherwise it is copied or updated first so
        // the setter receives a managed object.
        AuthorPO authorObj = ((ProjectDetailPORealmProxyInterface) newObject).realmGet$author();
        if (authorObj != null) {
            AuthorPO cachedauthor = (AuthorPO) cache.get(authorObj);
            if (cachedauthor != null) {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(cachedauthor);
            } else {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(AuthorPORealmProxy.copyOrUpdate(realm, authorObj, true, cache));
            }
        } else {
            ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$author(null);
        }
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$enpId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$enpId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjStatus(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjStatus());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$freezeStatus(((ProjectDetailPORealmProxyInterface) newObject).realmGet$freezeStatus());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$isSample(((ProjectDetailPORealmProxyInterface) newObject).realmGet$isSample());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTitle(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTitle());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjLabel(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjLabel());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjDesc(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjDesc());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjNotice(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjNotice());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjColor(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjColor());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$authorId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$authorId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjImg(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjImg());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjImgThum(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjImgThum());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$teamId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$teamId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$createTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$createTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$archiveTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$archiveTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$modifyTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$modifyTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$deleteTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$deleteTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$capacity(((ProjectDetailPORealmProxyInterface) newObject).realmGet$capacity());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberCount(((ProjectDetailPORealmProxyInterface) newObject).realmGet$memberCount());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTypeId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTypeId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjTypeEndTs(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjTypeEndTs());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$shortUrl(((ProjectDetailPORealmProxyInterface) newObject).realmGet$shortUrl());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$qrCodeUrl(((ProjectDetailPORealmProxyInterface) newObject).realmGet$qrCodeUrl());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$prjType(((ProjectDetailPORealmProxyInterface) newObject).realmGet$prjType());
        // memberInfo is resolved after the value fields, with the same cache-then-copyOrUpdate
        // order as author.
        ProjectMemberInfoPO memberInfoObj = ((ProjectDetailPORealmProxyInterface) newObject).realmGet$memberInfo();
        if (memberInfoObj != null) {
            ProjectMemberInfoPO cachedmemberInfo = (ProjectMemberInfoPO) cache.get(memberInfoObj);
            if (cachedmemberInfo != null) {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(cachedmemberInfo);
            } else {
                ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(ProjectMemberInfoPORealmProxy.copyOrUpdate(realm, memberInfoObj, true, cache));
            }
        } else {
            ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$memberInfo(null);
        }
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$_appUserId(((ProjectDetailPORealmProxyInterface) newObject).realmGet$_appUserId());
        ((ProjectDetailPORealmProxyInterface) realmObject).realmSet$_orderInDb(((ProjectDetailPORealmProxyInterface) newObject).realmGet$_orderInDb());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Lists every field by name in declaration order; linked objects appear only as their class
     * name or null, so printing does not walk into linked objects.
     */
    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is wrapped in braces and separated by commas inside proxy[...].
        StringBuilder stringBuilder = new StringBuilder("ProjectDetailPO = proxy[");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? "AuthorPO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enpId:");
        stringBuilder.append(realmGet$enpId() != null ? realmGet$enpId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjStatus:");
        stringBuilder.append(realmGet$prjStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freezeStatus:");
        stringBuilder.append(realmGet$freezeStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSample:");
        stringBuilder.append(realmGet$isSample());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjId:");
        stringBuilder.append(realmGet$prjId() != null ? realmGet$prjId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjTitle:");
        stringBuilder.append(realmGet$prjTitle() != null ? realmGet$prjTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjLabel:");
        stringBuilder.append(realmGet$prjLabel() != null ? realmGet$prjLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjDesc:");
        stringBuilder.append(realmGet$prjDesc() != null ? realmGet$prjDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjNotice:");
        stringBuilder.append(realmGet$prjNotice() != null ? realmGet$prjNotice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjColor:");
        stringBuilder.append(realmGet$prjColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorId:");
        stringBuilder.append(realmGet$authorId() != null ? realmGet$authorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjImg:");
        stringBuilder.append(realmGet$prjImg() != null ? realmGet$prjImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjImgThum:");
        stringBuilder.append(realmGet$prjImgThum() != null ? realmGet$prjImgThum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTs:");
        stringBuilder.append(realmGet$createTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archiveTs:");
        stringBuilder.append(realmGet$archiveTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyTs:");
        stringBuilder.append(realmGet$modifyTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteTs:");
        stringBuilder.append(realmGet$deleteTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCount:");
        stringBuilder.append(realmGet$memberCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjTypeId:");
        stringBuilder.append(realmGet$prjTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjTypeEndTs:");
        stringBuilder.append(realmGet$prjTypeEndTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortUrl:");
        stringBuilder.append(realmGet$shortUrl() != null ? realmGet$shortUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrCodeUrl:");
        stringBuilder.append(realmGet$qrCodeUrl() != null ? realmGet$qrCodeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prjType:");
        stringBuilder.append(realmGet$prjType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberInfo:");
        stringBuilder.append(realmGet$memberInfo() != null ? "ProjectMemberInfoPO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_appUserId:");
        stringBuilder.append(realmGet$_appUserId() != null ? realmGet$_appUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_orderInDb:");
        stringBuilder.append(realmGet$_orderInDb());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to this proxy's realm and row; it returns null before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, meaning file path, table name and row index, rather
     * than field values, in step with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves: index 5 gives 5, and index
        // 2^32 + 5 gives 4 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file;
     * field values are never compared.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an unmanaged ProjectDetailPO is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ProjectDetailPORealmProxy aProjectDetailPO = (ProjectDetailPORealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProjectDetailPO.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of paths; null on both sides counts as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProjectDetailPO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aProjectDetailPO.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
