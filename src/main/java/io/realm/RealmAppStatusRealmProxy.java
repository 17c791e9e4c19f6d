/*
 * Persists RealmAppStatus objects as rows of the "RealmAppStatus" table in a Realm database. The
 * nested column-info class maps each of the 18 property names to a column index, and the
 * realmGet$/realmSet$ accessors read and write one row through a ProxyState that
 * realm$injectObjectContext fills from the current object context. Static helpers build objects
 * from a JSONObject or a JsonReader, copy or update plain objects into a Realm keyed by the long
 * id, write rows through native Table calls, and make unmanaged copies down to a depth limit. The
 * three list fields and two single links are handled by calling the matching helper of the related
 * type's proxy, sharing one identity cache per call so repeated or cyclic references reuse one
 * result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmAppStatus: each instance stands for one table row, and every accessor goes
 * through proxyState and columnInfo, which stay null until realm$injectObjectContext runs. The
 * three RealmList fields cache list wrappers per instance; the two single links are looked up
 * again on each read.
 */
public class RealmAppStatusRealmProxy extends RealmAppStatus
    implements RealmObjectProxy, RealmAppStatusRealmProxyInterface {

    /**
     * One long column index per persisted property, filled by name from the live schema so the
     * accessors can address cells by index. The 18 fields match FIELD_NAMES and the 18 properties
     * declared in createExpectedObjectSchemaInfo; a property added to one of these lists has to be
     * added to all three.
     */
    static final class RealmAppStatusColumnInfo extends ColumnInfo {
        long idIndex;
        long viewuidIndex;
        long userIdIndex;
        long privacyPolicyTextIndex;
        long nameIndex;
        long updatedAtIndex;
        long protectionIndex;
        long canRegisterIndex;
        long isCyDomainIndex;
        long paypalClientIdIndex;
        long customFieldsListIndex;
        long endUserFieldsIndex;
        long isSearchInAppAvailableIndex;
        long poweredByAmsIndex;
        long poweredByInfoIndex;
        long appPublishDataIndex;
        long widgetUpdatesIndex;
        long renewPasswordBySmsIndex;

        RealmAppStatusColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 18 passed to the base class equals the number of addColumnDetails
            // calls below.
            super(18);
            // The schema is looked up under the table name "RealmAppStatus", the same string
            // returned by getSimpleClassName and given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAppStatus");
            // addColumnDetails records the column for this name in the base class and returns its
            // index; the string has to match a property name in the schema exactly.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.viewuidIndex = addColumnDetails("viewuid", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", objectSchemaInfo);
            this.privacyPolicyTextIndex = addColumnDetails("privacyPolicyText", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", objectSchemaInfo);
            this.protectionIndex = addColumnDetails("protection", objectSchemaInfo);
            this.canRegisterIndex = addColumnDetails("canRegister", objectSchemaInfo);
            this.isCyDomainIndex = addColumnDetails("isCyDomain", objectSchemaInfo);
            this.paypalClientIdIndex = addColumnDetails("paypalClientId", objectSchemaInfo);
            this.customFieldsListIndex = addColumnDetails("customFieldsList", objectSchemaInfo);
            this.endUserFieldsIndex = addColumnDetails("endUserFields", objectSchemaInfo);
            this.isSearchInAppAvailableIndex = addColumnDetails("isSearchInAppAvailable", objectSchemaInfo);
            this.poweredByAmsIndex = addColumnDetails("poweredByAms", objectSchemaInfo);
            this.poweredByInfoIndex = addColumnDetails("poweredByInfo", objectSchemaInfo);
            this.appPublishDataIndex = addColumnDetails("appPublishData", objectSchemaInfo);
            this.widgetUpdatesIndex = addColumnDetails("widgetUpdates", objectSchemaInfo);
            this.renewPasswordBySmsIndex = addColumnDetails("renewPasswordBySms", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutable flag, and copy(src, this) then
         * carries over all 18 indices.
         */
        RealmAppStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to duplicate this info; the mutable flag is passed through
         * unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAppStatusColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RealmAppStatusColumnInfo, so passing info of another class
         * throws ClassCastException. Every index field has to be listed here; one that is left out
         * stays 0 in the copy, which is the index of a different column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAppStatusColumnInfo src = (RealmAppStatusColumnInfo) rawSrc;
            final RealmAppStatusColumnInfo dst = (RealmAppStatusColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.viewuidIndex = src.viewuidIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.nameIndex = src.nameIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.protectionIndex = src.protectionIndex;
            dst.canRegisterIndex = src.canRegisterIndex;
            dst.isCyDomainIndex = src.isCyDomainIndex;
            dst.paypalClientIdIndex = src.paypalClientIdIndex;
            dst.customFieldsListIndex = src.customFieldsListIndex;
            dst.endUserFieldsIndex = src.endUserFieldsIndex;
            dst.isSearchInAppAvailableIndex = src.isSearchInAppAvailableIndex;
            dst.poweredByAmsIndex = src.poweredByAmsIndex;
            dst.poweredByInfoIndex = src.poweredByInfoIndex;
            dst.appPublishDataIndex = src.appPublishDataIndex;
            dst.widgetUpdatesIndex = src.widgetUpdatesIndex;
            dst.renewPasswordBySmsIndex = src.renewPasswordBySmsIndex;
        }
    }

    /**
     * Property names in schema order; made unmodifiable in the static block and shared through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Set only by realm$injectObjectContext; the accessors read column indices from it.
     */
    private RealmAppStatusColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the Realm, the row, the default-value flag
     * and the excluded fields that the setters consult.
     */
    private ProxyState<RealmAppStatus> proxyState;
    /**
     * Cached wrapper returned by realmGet$customFieldsList, built on first read so later reads
     * return the same RealmList object.
     */
    private RealmList<EndUserCustomField> customFieldsListRealmList;
    private RealmList<EndUserField> endUserFieldsRealmList;
    private RealmList<WidgetUpdates> widgetUpdatesRealmList;

    static {
        // The capacity of 18 matches the number of names added below.
        List<String> filedNams = new ArrayList<String>(18);
        filedNams.add("id");
        filedNams.add("viewuid");
        filedNams.add("userId");
        filedNams.add("privacyPolicyText");
        filedNams.add("name");
        filedNams.add("updatedAt");
        filedNams.add("protection");
        filedNams.add("canRegister");
        filedNams.add("isCyDomain");
        filedNams.add("paypalClientId");
        filedNams.add("customFieldsList");
        filedNams.add("endUserFields");
        filedNams.add("isSearchInAppAvailable");
        filedNams.add("poweredByAms");
        filedNams.add("poweredByInfo");
        filedNams.add("appPublishData");
        filedNams.add("widgetUpdates");
        filedNams.add("renewPasswordBySms");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the list this class
        // shares.
        FIELD_NAMES = Collections.unmodifiableList(filedNams);
    }

    /**
     * Expects proxyState to be set already by realm$injectObjectContext; with proxyState still
     * null this line throws NullPointerException. Until setConstructionFinished is called, the
     * setters take their under-construction branch, which writes through the Table with the
     * default-value flag or skips the write.
     */
    RealmAppStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags held in the object context. The
     * early return keeps the first binding if the method is called again. The callers in this
     * class set the context just before `new RealmAppStatusRealmProxy()` and clear it in a finally
     * block, so the context has to be set before the constructor runs.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the one that createOrUpdateUsingJsonObject and copyOrUpdate
        // fill with objectContext.set and empty with objectContext.clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's column info to be a RealmAppStatusColumnInfo, as it is when
        // set from realm.getSchema().getColumnInfo(RealmAppStatus.class).
        this.columnInfo = (RealmAppStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAppStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether the setters write values during construction; callers
        // in this class pass false when binding to an existing row and true when
        // createObjectInternal makes a new one from JSON.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link fields named in this list are not written during construction;
        // createOrUpdateUsingJsonObject adds the link fields the JSON will set anyway.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the Realm so that a row is not read through an
     * unusable Realm instance, then reads the cell at the column index taken from columnInfo.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created, so the setter only accepts a call during
     * construction, where it does nothing so a default value cannot overwrite the key.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key and it cannot be changed
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call ends here, after checkIfValid, so an unusable Realm is
        // reported before the primary-key error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * viewuid is a nullable string column (not required in the schema), so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$viewuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.viewuidIndex);
    }

    /**
     * Two paths: during construction the value is written through the Table with the last argument
     * true, which marks it as a default value, and only if acceptDefaultValue is set; afterwards
     * the row is written directly after checkIfValid.
     */
    public void realmSet$viewuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, for example when a proxy is bound to an existing row,
            // values given during construction are dropped so they cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored with setNull instead of being passed to setString; the column is
            // declared nullable, so this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.viewuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.viewuidIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null split as in the construction branch, writing through the Row instead of the
        // Table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.viewuidIndex, value);
        }
    }

    /**
     * userId is a required integer column, so it is read as a primitive long and has no null case.
     */
    @SuppressWarnings("cast")
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Same two-path pattern as realmSet$viewuid, with no null branch because the parameter is a
     * primitive long and the column is required.
     */
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value.
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Nullable string column; returns null when no value was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$privacyPolicyText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyPolicyTextIndex);
    }

    /**
     * Same construction and normal paths as realmSet$viewuid, applied to the privacyPolicyText
     * column.
     */
    public void realmSet$privacyPolicyText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyPolicyTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacyPolicyTextIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyPolicyTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacyPolicyTextIndex, value);
        }
    }

    /**
     * Nullable string column read by index from columnInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same pattern as realmSet$viewuid, applied to the name column; null clears the cell through
     * setNull.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Required integer column, read as a primitive long.
     */
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Same pattern as realmSet$userId, applied to the updatedAt column.
     */
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    /**
     * Required boolean column; every getter for the boolean columns in this class reads a
     * primitive value.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$protection() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.protectionIndex);
    }

    /**
     * Boolean setter with the same construction and normal paths as realmSet$userId; there is no
     * null case.
     */
    public void realmSet$protection(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.protectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.protectionIndex, value);
    }

    /**
     * Reads the required canRegister boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$canRegister() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canRegisterIndex);
    }

    /**
     * Same boolean setter pattern as realmSet$protection for the canRegister column.
     */
    public void realmSet$canRegister(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRegisterIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRegisterIndex, value);
    }

    /**
     * Reads the required isCyDomain boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isCyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCyDomainIndex);
    }

    /**
     * Same boolean setter pattern for the isCyDomain column.
     */
    public void realmSet$isCyDomain(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCyDomainIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCyDomainIndex, value);
    }

    /**
     * Nullable string column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$paypalClientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paypalClientIdIndex);
    }

    /**
     * Same string setter pattern as realmSet$viewuid for the paypalClientId column.
     */
    public void realmSet$paypalClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paypalClientIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paypalClientIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paypalClientIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paypalClientIdIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link list, built once and kept in
     * customFieldsListRealmList, so every call on one proxy returns the same RealmList object and
     * changes made through it go straight to the stored links.
     */
    public RealmList<EndUserCustomField> realmGet$customFieldsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsListRealmList != null) {
            return customFieldsListRealmList;
        } else {
            // getModelList gives the native link list for this column; the RealmList wraps it
            // together with the element class and this proxy's Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
            customFieldsListRealmList = new RealmList<EndUserCustomField>(EndUserCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsListRealmList;
        }
    }

    /**
     * Replaces the linked EndUserCustomField rows. During construction it may first move an
     * unmanaged list into the Realm, then both cases fall through to the shared code below, which
     * writes the links.
     */
    public void realmSet$customFieldsList(RealmList<EndUserCustomField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during construction because createOrUpdateUsingJsonObject fills this list
            // itself from the JSON after the object is created.
            if (proxyState.getExcludeFields$realm().contains("customFieldsList")) {
                return;
            }
            // An unmanaged list is rebuilt: null items and items already managed are kept as they
            // are, and any other item is copied in with copyToRealm, so the code below receives
            // objects that have rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserCustomField> original = value;
                value = new RealmList<EndUserCustomField>();
                for (EndUserCustomField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed copy, and that copy is what gets linked,
                        // not the item passed in.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch, so the same link-writing code runs in
        // both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths are overwritten slot by slot. For example, with 3 stored links and a
            // 3-item value, setRow is called for slots 0, 1 and 2 and nothing is removed.
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                EndUserCustomField linkedObject = value.get(i);
                // Checks the element against this proxy's Realm before its row index is read from
                // its proxy state.
                proxyState.checkValidObject(linkedObject);
                // Stores the element's row index in slot i, replacing the link that was there.
                osList.setRow(i,((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Any other case, including a null value or a different length, clears the stored
            // links first. For example, 3 stored links and a 2-item value give removeAll and then
            // two addRow calls.
            osList.removeAll();
            // A null value leaves the list empty instead of failing.
            if (value == null) {
                return;
            }
            // Elements are appended in order, so the stored order follows the given list.
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                EndUserCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same cached live list as realmGet$customFieldsList, for the EndUserField links in the
     * endUserFields column.
     */
    public RealmList<EndUserField> realmGet$endUserFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (endUserFieldsRealmList != null) {
            return endUserFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
            endUserFieldsRealmList = new RealmList<EndUserField>(EndUserField.class, osList, proxyState.getRealm$realm());
            return endUserFieldsRealmList;
        }
    }

    /**
     * Same steps as realmSet$customFieldsList: during construction it honours acceptDefaultValue
     * and excludeFields and copies unmanaged items in, then it rewrites the links in place when
     * the lengths match and clears and appends otherwise.
     */
    public void realmSet$endUserFields(RealmList<EndUserField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endUserFields")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as given by the shared
            // code below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserField> original = value;
                value = new RealmList<EndUserField>();
                for (EndUserField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                EndUserField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i,((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                EndUserField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the required isSearchInAppAvailable boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSearchInAppAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSearchInAppAvailableIndex);
    }

    /**
     * Same boolean setter pattern as realmSet$protection for this column.
     */
    public void realmSet$isSearchInAppAvailable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSearchInAppAvailableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSearchInAppAvailableIndex, value);
    }

    /**
     * Reads the required poweredByAms boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$poweredByAms() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.poweredByAmsIndex);
    }

    /**
     * Same boolean setter pattern for the poweredByAms column.
     */
    public void realmSet$poweredByAms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.poweredByAmsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.poweredByAmsIndex, value);
    }

    /**
     * Unlike the list getters nothing is cached here; each call with a link set asks the Realm for
     * an object bound to the linked row.
     */
    public PoweredByInfo realmGet$poweredByInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // A row with no link gives null instead of an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.poweredByInfoIndex)) {
            return null;
        }
        // The false and empty list become the new object's default-value flag and excluded fields,
        // so it is bound to the existing row without writing defaults.
        return proxyState.getRealm$realm().get(PoweredByInfo.class, proxyState.getRow$realm().getLink(columnInfo.poweredByInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link to a PoweredByInfo row. During construction an unmanaged
     * value is first copied into the Realm; outside construction the value is checked against this
     * Realm before its row index is linked.
     */
    public void realmSet$poweredByInfo(PoweredByInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during construction when createOrUpdateUsingJsonObject will set this link
            // from the JSON afterwards.
            if (proxyState.getExcludeFields$realm().contains("poweredByInfo")) {
                return;
            }
            // During construction an unmanaged value is copied into the Realm, and the managed
            // copy returned by copyToRealm is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            // Link writes during construction go through the Table with the default flag set to
            // true; a null value clears the link through nullifyLink.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.poweredByInfoIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.poweredByInfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // The normal path does not copy an unmanaged value; it passes the value to
        // checkValidObject as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.poweredByInfoIndex);
        } else {
            // The linked object must belong to this proxy's Realm before its row index is stored
            // in the link column.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.poweredByInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lookup as realmGet$poweredByInfo: null when the link is empty, otherwise an object for
     * the linked AppPublishData row, made again on each call.
     */
    public AppPublishData realmGet$appPublishData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.appPublishDataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppPublishData.class, proxyState.getRow$realm().getLink(columnInfo.appPublishDataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$poweredByInfo for the appPublishData link, including the copy of an
     * unmanaged value during construction and the exclusion check.
     */
    public void realmSet$appPublishData(AppPublishData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appPublishData")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.appPublishDataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.appPublishDataIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.appPublishDataIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.appPublishDataIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same cached live list as realmGet$customFieldsList, for the WidgetUpdates links.
     */
    public RealmList<WidgetUpdates> realmGet$widgetUpdates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (widgetUpdatesRealmList != null) {
            return widgetUpdatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
            widgetUpdatesRealmList = new RealmList<WidgetUpdates>(WidgetUpdates.class, osList, proxyState.getRealm$realm());
            return widgetUpdatesRealmList;
        }
    }

    /**
     * Same steps as realmSet$customFieldsList for the widgetUpdates links: copy unmanaged items
     * during construction, then overwrite slot by slot on equal length or clear and append
     * otherwise.
     */
    public void realmSet$widgetUpdates(RealmList<WidgetUpdates> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("widgetUpdates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WidgetUpdates> original = value;
                value = new RealmList<WidgetUpdates>();
                for (WidgetUpdates item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                WidgetUpdates linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i,((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                WidgetUpdates linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the required renewPasswordBySms boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$renewPasswordBySms() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.renewPasswordBySmsIndex);
    }

    /**
     * Same boolean setter pattern as the other boolean columns.
     */
    public void realmSet$renewPasswordBySms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.renewPasswordBySmsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.renewPasswordBySmsIndex, value);
    }

    /**
     * Returns the schema built once when the class was initialised, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the table layout the Realm expects for RealmAppStatus; names, types and flags here
     * must agree with RealmAppStatusColumnInfo and FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for 18 persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAppStatus", 18, 0);
        // The three flags are primary key, indexed and required: id is the only primary key in the
        // table, and it is indexed and required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // String columns are declared not required, which is why their setters accept null.
        builder.addPersistedProperty("viewuid", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are required, matching the primitive types in their
        // accessors and the exceptions thrown on null JSON values.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("privacyPolicyText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("protection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canRegister", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCyDomain", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("paypalClientId", RealmFieldType.STRING, false, false, false);
        // A list link column naming the target class; the accessors see it through getModelList.
        builder.addPersistedLinkProperty("customFieldsList", RealmFieldType.LIST, "EndUserCustomField");
        builder.addPersistedLinkProperty("endUserFields", RealmFieldType.LIST, "EndUserField");
        builder.addPersistedProperty("isSearchInAppAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("poweredByAms", RealmFieldType.BOOLEAN, false, false, true);
        // A single-object link column; an empty link reads back as null.
        builder.addPersistedLinkProperty("poweredByInfo", RealmFieldType.OBJECT, "PoweredByInfo");
        builder.addPersistedLinkProperty("appPublishData", RealmFieldType.OBJECT, "AppPublishData");
        builder.addPersistedLinkProperty("widgetUpdates", RealmFieldType.LIST, "WidgetUpdates");
        builder.addPersistedProperty("renewPasswordBySms", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Initialised in textual order during class initialisation, after the static block that builds
     * FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds column info by reading the given schema through the constructor that calls
     * addColumnDetails.
     */
    public static RealmAppStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAppStatusColumnInfo(schemaInfo);
    }

    /**
     * The table name used for lookups, the same string used in the column-info constructor and the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "RealmAppStatus";
    }

    /**
     * Returns the shared unmodifiable list of the 18 property names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed RealmAppStatus from a JSONObject. With update set and a
     * matching id, an existing row is reused; otherwise a new row is created with the JSON id.
     * Then each key that is present is written, and nested objects and lists are created or
     * updated through the related proxies with the same update flag. Keys that are absent leave
     * the stored value as it was.
     */
    @SuppressWarnings("cast")
    public static RealmAppStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields present in the JSON; five is the number of link fields this
        // type has.
        final List<String> excludeFields = new ArrayList<String>(5);
        RealmAppStatus obj = null;
        // In update mode the primary key column is searched for the JSON id; a null id leaves
        // rowIndex at NO_MATCH, so a new object is created.
        if (update) {
            Table table = realm.getTable(RealmAppStatus.class);
            long pkColumnIndex = ((RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just before the proxy is constructed so its
                // realm$injectObjectContext binds to the found row with acceptDefaultValue false,
                // meaning construction cannot overwrite stored values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAppStatusRealmProxy();
                } finally {
                    // The clear runs in finally, so a failure during construction does not leave
                    // the context pointing at this row for a later proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Link fields that the JSON carries are excluded from construction because the code
            // below sets them from the JSON anyway.
            if (json.has("customFieldsList")) {
                excludeFields.add("customFieldsList");
            }
            if (json.has("endUserFields")) {
                excludeFields.add("endUserFields");
            }
            if (json.has("poweredByInfo")) {
                excludeFields.add("poweredByInfo");
            }
            if (json.has("appPublishData")) {
                excludeFields.add("appPublishData");
            }
            if (json.has("widgetUpdates")) {
                excludeFields.add("widgetUpdates");
            }
            // The id key must be present even if its value is null; only a missing key is rejected
            // here.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id is passed as a null primary key to createObjectInternal; true lets
            // construction write default values, except for the excluded fields.
            if (json.isNull("id")) {
                obj = realm.createObjectInternal(RealmAppStatus.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(RealmAppStatus.class, json.getLong("id"), true, excludeFields);
            }
        }

        // From here on both the updated and the new object are written through the accessor
        // interface.
        final RealmAppStatusRealmProxyInterface objProxy = (RealmAppStatusRealmProxyInterface) obj;
        // Each key is handled only when present: a null value clears a nullable string, while a
        // null for an integer or boolean column throws. Earlier keys are already written by then;
        // for example {"id":5,"name":"x","userId":null} stores name "x" and then throws on userId.
        if (json.has("viewuid")) {
            if (json.isNull("viewuid")) {
                objProxy.realmSet$viewuid(null);
            } else {
                objProxy.realmSet$viewuid((String) json.getString("viewuid"));
            }
        }
        // userId is required, so a JSON null throws instead of writing.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("privacyPolicyText")) {
            if (json.isNull("privacyPolicyText")) {
                objProxy.realmSet$privacyPolicyText(null);
            } else {
                objProxy.realmSet$privacyPolicyText((String) json.getString("privacyPolicyText"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // updatedAt is required, so a JSON null throws IllegalArgumentException.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        // The boolean columns follow the same rule: a JSON null throws, and any other value is
        // read with getBoolean.
        if (json.has("protection")) {
            if (json.isNull("protection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
            } else {
                objProxy.realmSet$protection((boolean) json.getBoolean("protection"));
            }
        }
        if (json.has("canRegister")) {
            if (json.isNull("canRegister")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
            } else {
                objProxy.realmSet$canRegister((boolean) json.getBoolean("canRegister"));
            }
        }
        if (json.has("isCyDomain")) {
            if (json.isNull("isCyDomain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
            } else {
                objProxy.realmSet$isCyDomain((boolean) json.getBoolean("isCyDomain"));
            }
        }
        // Nullable string: a JSON null clears the column.
        if (json.has("paypalClientId")) {
            if (json.isNull("paypalClientId")) {
                objProxy.realmSet$paypalClientId(null);
            } else {
                objProxy.realmSet$paypalClientId((String) json.getString("paypalClientId"));
            }
        }
        // A JSON null clears the list through the setter; an array replaces the whole list.
        if (json.has("customFieldsList")) {
            if (json.isNull("customFieldsList")) {
                objProxy.realmSet$customFieldsList(null);
            } else {
                // The list is cleared first, so the result holds exactly the array's elements in
                // array order.
                objProxy.realmGet$customFieldsList().clear();
                JSONArray array = json.getJSONArray("customFieldsList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the EndUserCustomField proxy with the
                    // same update flag, so an existing child with the same key can be reused in
                    // update mode.
                    EndUserCustomField item = EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$customFieldsList returns the cached live list, so each add goes to
                    // the stored links.
                    objProxy.realmGet$customFieldsList().add(item);
                }
            }
        }
        // Same clear-then-append handling as customFieldsList for the endUserFields array.
        if (json.has("endUserFields")) {
            if (json.isNull("endUserFields")) {
                objProxy.realmSet$endUserFields(null);
            } else {
                objProxy.realmGet$endUserFields().clear();
                JSONArray array = json.getJSONArray("endUserFields");
                for (int i = 0; i < array.length(); i++) {
                    EndUserField item = EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$endUserFields().add(item);
                }
            }
        }
        if (json.has("isSearchInAppAvailable")) {
            if (json.isNull("isSearchInAppAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
            } else {
                objProxy.realmSet$isSearchInAppAvailable((boolean) json.getBoolean("isSearchInAppAvailable"));
            }
        }
        if (json.has("poweredByAms")) {
            if (json.isNull("poweredByAms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
            } else {
                objProxy.realmSet$poweredByAms((boolean) json.getBoolean("poweredByAms"));
            }
        }
        // A JSON null clears the link; an object is created or updated by the PoweredByInfo proxy
        // and then linked.
        if (json.has("poweredByInfo")) {
            if (json.isNull("poweredByInfo")) {
                objProxy.realmSet$poweredByInfo(null);
            } else {
                // The nested object is built before linking, so its row exists when the setter
                // takes its row index.
                PoweredByInfo poweredByInfoObj = PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("poweredByInfo"), update);
                objProxy.realmSet$poweredByInfo(poweredByInfoObj);
            }
        }
        // Same handling as poweredByInfo, through the AppPublishData proxy.
        if (json.has("appPublishData")) {
            if (json.isNull("appPublishData")) {
                objProxy.realmSet$appPublishData(null);
            } else {
                AppPublishData appPublishDataObj = AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appPublishData"), update);
                objProxy.realmSet$appPublishData(appPublishDataObj);
            }
        }
        // Same clear-then-append handling as customFieldsList for the widgetUpdates array.
        if (json.has("widgetUpdates")) {
            if (json.isNull("widgetUpdates")) {
                objProxy.realmSet$widgetUpdates(null);
            } else {
                objProxy.realmGet$widgetUpdates().clear();
                JSONArray array = json.getJSONArray("widgetUpdates");
                for (int i = 0; i < array.length(); i++) {
                    WidgetUpdates item = WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$widgetUpdates().add(item);
                }
            }
        }
        // Required boolean: a JSON null throws.
        if (json.has("renewPasswordBySms")) {
            if (json.isNull("renewPasswordBySms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
            } else {
                objProxy.realmSet$renewPasswordBySms((boolean) json.getBoolean("renewPasswordBySms"));
            }
        }
        // Returns the managed object, either the proxy bound to the found row or the one made by
        // createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain RealmAppStatus, then copies it into the
     * Realm at the end. Unlike the JSONObject version a null id is rejected, and a missing id is
     * only detected after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmAppStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy; its setters store values in memory until copyToRealm.
        final RealmAppStatus obj = new RealmAppStatus();
        final RealmAppStatusRealmProxyInterface objProxy = (RealmAppStatusRealmProxyInterface) obj;
        // Consumes the opening brace; the loop runs over name/value pairs until the closing brace.
        reader.beginObject();
        // Tracks whether an id value was read, because keys may come in any order and the check
        // can only happen after the loop.
        boolean hasIdColumn = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id is consumed with skipValue and then rejected; the primary key cannot be
            // null in this path.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                    hasIdColumn = true;
                } else {
                    // skipValue consumes the null token before the exception, so the reader is not
                    // left on an unread value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
            } else if (name.equals("viewuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$viewuid(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                }
            } else if (name.equals("privacyPolicyText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$privacyPolicyText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$privacyPolicyText(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                }
            } else if (name.equals("protection")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$protection((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
                }
            } else if (name.equals("canRegister")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$canRegister((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
                }
            } else if (name.equals("isCyDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCyDomain((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
                }
            } else if (name.equals("paypalClientId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paypalClientId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paypalClientId(null);
                }
            } else if (name.equals("customFieldsList")) {
                // A JSON null sets the list to null; otherwise a new empty list is set and filled
                // in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFieldsList(null);
                } else {
                    // The empty list is set first so that realmGet$customFieldsList below returns
                    // this list to append to.
                    objProxy.realmSet$customFieldsList(new RealmList<EndUserCustomField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by the EndUserCustomField
                        // proxy, which consumes that element's object.
                        EndUserCustomField item = EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFieldsList().add(item);
                    }
                    // Consumes the closing bracket once hasNext reports the end of the array.
                    reader.endArray();
                }
            } else if (name.equals("endUserFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endUserFields(null);
                } else {
                    objProxy.realmSet$endUserFields(new RealmList<EndUserField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EndUserField item = EndUserFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$endUserFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isSearchInAppAvailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSearchInAppAvailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
                }
            } else if (name.equals("poweredByAms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$poweredByAms((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
                }
            } else if (name.equals("poweredByInfo")) {
                // A JSON null clears the link; otherwise the nested object is read through the
                // PoweredByInfo proxy and assigned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poweredByInfo(null);
                } else {
                    PoweredByInfo poweredByInfoObj = PoweredByInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$poweredByInfo(poweredByInfoObj);
                }
            } else if (name.equals("appPublishData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appPublishData(null);
                } else {
                    AppPublishData appPublishDataObj = AppPublishDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$appPublishData(appPublishDataObj);
                }
            } else if (name.equals("widgetUpdates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widgetUpdates(null);
                } else {
                    objProxy.realmSet$widgetUpdates(new RealmList<WidgetUpdates>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WidgetUpdates item = WidgetUpdatesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$widgetUpdates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("renewPasswordBySms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$renewPasswordBySms((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra fields in the input do
                // not cause errors.
                reader.skipValue();
            }
        }

        // Consumes the closing brace before the id check, so the reader has moved past this object
        // even when the id is missing.
        reader.endObject();
        if (!hasIdColumn) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the plain object and everything it references into the Realm and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RealmAppStatus for the given object: the object itself when it is already
     * managed by this Realm, a cached result when one exists, an existing row updated from the
     * object when update is set and the id matches, or else a new copy.
     */
    public static RealmAppStatus copyOrUpdate(Realm realm, RealmAppStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm; a plain model object goes on to the cache
        // and copy steps.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object from a Realm on another thread is refused with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already stored and is
                // returned unchanged; an object from a different file on this thread is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one call, so an object
        // reached twice, including through a cycle, is handled once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        } else {
            RealmAppStatus realmObject = null;
            // canUpdate starts as update and drops to false when no row has the id, which sends
            // the object to copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmAppStatus.class);
                long pkColumnIndex = ((RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class)).idIndex;
                // Finds the existing row by the object's id in the primary key column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds the new proxy to the found row through the object context, without
                        // default values, as in createOrUpdateUsingJsonObject.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmAppStatusRealmProxy();
                        // Cached before update copies the fields, so links that lead back to this
                        // object resolve to this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so the context does not outlive this one
                        // construction.
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the found row from the object; copy creates a new row with the
            // object's id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source object's id and copies every other field into it,
     * following links and lists through the related proxies with the same update flag. A source
     * already in the cache returns its earlier result.
     */
    public static RealmAppStatus copy(Realm realm, RealmAppStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            RealmAppStatus realmObject = realm.createObjectInternal(RealmAppStatus.class, ((RealmAppStatusRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached right after creation so that a cycle back to newObject during the copies
            // below returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmAppStatusRealmProxyInterface realmObjectSource = (RealmAppStatusRealmProxyInterface) newObject;
            RealmAppStatusRealmProxyInterface realmObjectCopy = (RealmAppStatusRealmProxyInterface) realmObject;

            // Scalar fields are copied through the managed setters; the id was already given at
            // creation.
            realmObjectCopy.realmSet$viewuid(realmObjectSource.realmGet$viewuid());
            realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
            realmObjectCopy.realmSet$privacyPolicyText(realmObjectSource.realmGet$privacyPolicyText());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
            realmObjectCopy.realmSet$protection(realmObjectSource.realmGet$protection());
            realmObjectCopy.realmSet$canRegister(realmObjectSource.realmGet$canRegister());
            realmObjectCopy.realmSet$isCyDomain(realmObjectSource.realmGet$isCyDomain());
            realmObjectCopy.realmSet$paypalClientId(realmObjectSource.realmGet$paypalClientId());

            // A null source list leaves the new row's list as it is; otherwise the list is cleared
            // and rebuilt.
            RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
            if (customFieldsListList != null) {
                RealmList<EndUserCustomField> customFieldsListRealmList = realmObjectCopy.realmGet$customFieldsList();
                // Cleared before adding, so the new row's list holds exactly the source items in
                // source order.
                customFieldsListRealmList.clear();
                for (int i = 0; i < customFieldsListList.size(); i++) {
                    EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                    // An item already handled in this call is reused from the cache instead of
                    // being copied again.
                    EndUserCustomField cacheitem = (EndUserCustomField) cache.get(customFieldsListItem);
                    if (cacheitem != null) {
                        customFieldsListRealmList.add(cacheitem);
                    } else {
                        // Other items are copied or updated by the EndUserCustomField proxy,
                        // sharing this cache.
                        customFieldsListRealmList.add(EndUserCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsListItem, update, cache));
                    }
                }
            }

            RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
            if (endUserFieldsList != null) {
                RealmList<EndUserField> endUserFieldsRealmList = realmObjectCopy.realmGet$endUserFields();
                endUserFieldsRealmList.clear();
                for (int i = 0; i < endUserFieldsList.size(); i++) {
                    EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                    EndUserField cacheitem = (EndUserField) cache.get(endUserFieldsItem);
                    if (cacheitem != null) {
                        endUserFieldsRealmList.add(cacheitem);
                    } else {
                        endUserFieldsRealmList.add(EndUserFieldRealmProxy.copyOrUpdate(realm, endUserFieldsItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$isSearchInAppAvailable(realmObjectSource.realmGet$isSearchInAppAvailable());
            realmObjectCopy.realmSet$poweredByAms(realmObjectSource.realmGet$poweredByAms());

            // A null source link clears the new row's link; otherwise the cached or newly copied
            // PoweredByInfo is linked.
            PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
            if (poweredByInfoObj == null) {
                realmObjectCopy.realmSet$poweredByInfo(null);
            } else {
                // Reuses the managed object already made for this source in the current call, if
                // any.
                PoweredByInfo cachepoweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
                if (cachepoweredByInfo != null) {
                    realmObjectCopy.realmSet$poweredByInfo(cachepoweredByInfo);
                } else {
                    realmObjectCopy.realmSet$poweredByInfo(PoweredByInfoRealmProxy.copyOrUpdate(realm, poweredByInfoObj, update, cache));
                }
            }

            AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
            if (appPublishDataObj == null) {
                realmObjectCopy.realmSet$appPublishData(null);
            } else {
                AppPublishData cacheappPublishData = (AppPublishData) cache.get(appPublishDataObj);
                if (cacheappPublishData != null) {
                    realmObjectCopy.realmSet$appPublishData(cacheappPublishData);
                } else {
                    realmObjectCopy.realmSet$appPublishData(AppPublishDataRealmProxy.copyOrUpdate(realm, appPublishDataObj, update, cache));
                }
            }

            // Same clear-and-rebuild as customFieldsList, for widgetUpdates.
            RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
            if (widgetUpdatesList != null) {
                RealmList<WidgetUpdates> widgetUpdatesRealmList = realmObjectCopy.realmGet$widgetUpdates();
                widgetUpdatesRealmList.clear();
                for (int i = 0; i < widgetUpdatesList.size(); i++) {
                    WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                    WidgetUpdates cacheitem = (WidgetUpdates) cache.get(widgetUpdatesItem);
                    if (cacheitem != null) {
                        widgetUpdatesRealmList.add(cacheitem);
                    } else {
                        widgetUpdatesRealmList.add(WidgetUpdatesRealmProxy.copyOrUpdate(realm, widgetUpdatesItem, update, cache));
                    }
                }
            }

            // The last field copied; the returned object is the one created and cached at the
            // start.
            realmObjectCopy.realmSet$renewPasswordBySms(realmObjectSource.realmGet$renewPasswordBySms());
            // Returns the managed object that was cached at the start of the copy.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native Table calls and returns its row index. An
     * object already managed by this Realm file is not written again; its row index is returned.
     * An existing row with the same id raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, RealmAppStatus object, Map<RealmModel,Long> cache) {
        // Matches on Realm path only; the thread check done in copyOrUpdate is not done here.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and used for every
        // write below.
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmAppStatusRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when the id is not found; a found id goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are written, so a link back to this object
        // resolves to this row.
        cache.put(object, rowIndex);
        // Null strings are skipped, leaving the new row's cell as created; the last argument false
        // marks each write as not a default value.
        String realmGet$viewuid = ((RealmAppStatusRealmProxyInterface) object).realmGet$viewuid();
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        }
        // Integer and boolean columns are written directly from the primitive getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$userId(), false);
        String realmGet$privacyPolicyText = ((RealmAppStatusRealmProxyInterface) object).realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        }
        String realmGet$name = ((RealmAppStatusRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = ((RealmAppStatusRealmProxyInterface) object).realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        }

        // A null list is skipped; otherwise each item is appended to the new row's link list.
        RealmList<EndUserCustomField> customFieldsListList = ((RealmAppStatusRealmProxyInterface) object).realmGet$customFieldsList();
        if (customFieldsListList != null) {
            // Wraps the link list cell of the new row so rows can be appended to it.
            OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
            for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                // Items already inserted in this call come from the cache; others are inserted by
                // the EndUserCustomField proxy, which returns their row index.
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                }
                // Appends by row index, keeping the source order.
                customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
            }
        }

        RealmList<EndUserField> endUserFieldsList = ((RealmAppStatusRealmProxyInterface) object).realmGet$endUserFields();
        if (endUserFieldsList != null) {
            OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
            for (EndUserField endUserFieldsItem : endUserFieldsList) {
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByAms(), false);

        // A null link is skipped; otherwise the linked row index comes from the cache or from
        // inserting the PoweredByInfo.
        PoweredByInfo poweredByInfoObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            Long cachepoweredByInfo = cache.get(poweredByInfoObj);
            if (cachepoweredByInfo == null) {
                cachepoweredByInfo = PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
            }
            // Stores the child's row index in the link column of this row.
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
        }

        AppPublishData appPublishDataObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheappPublishData = cache.get(appPublishDataObj);
            if (cacheappPublishData == null) {
                cacheappPublishData = AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
        }

        RealmList<WidgetUpdates> widgetUpdatesList = ((RealmAppStatusRealmProxyInterface) object).realmGet$widgetUpdates();
        if (widgetUpdatesList != null) {
            OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
            for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
            }
        }

        // Returns the row written, or the index found when the object was already managed by this
        // Realm.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$renewPasswordBySms(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, and each
     * object not already in the cache is written the same way as in the single-object insert,
     * including the duplicate primary key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is resolved once for the whole batch instead of once per object.
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object = null;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // Objects already in the cache, for example ones inserted earlier in this batch as
            // children, are skipped.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm file is only recorded in the cache with
                // its existing row index.
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmAppStatusRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
                } else {
                    // A second object with the same id, in this batch or already stored, raises
                    // the duplicate primary key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the link writes, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$viewuid = ((RealmAppStatusRealmProxyInterface) object).realmGet$viewuid();
                if (realmGet$viewuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$userId(), false);
                String realmGet$privacyPolicyText = ((RealmAppStatusRealmProxyInterface) object).realmGet$privacyPolicyText();
                if (realmGet$privacyPolicyText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
                }
                String realmGet$name = ((RealmAppStatusRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$updatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$protection(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$canRegister(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isCyDomain(), false);
                String realmGet$paypalClientId = ((RealmAppStatusRealmProxyInterface) object).realmGet$paypalClientId();
                if (realmGet$paypalClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
                }

                RealmList<EndUserCustomField> customFieldsListList = ((RealmAppStatusRealmProxyInterface) object).realmGet$customFieldsList();
                if (customFieldsListList != null) {
                    OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
                    for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                        Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                        if (cacheItemIndexcustomFieldsList == null) {
                            cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                        }
                        customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                    }
                }

                RealmList<EndUserField> endUserFieldsList = ((RealmAppStatusRealmProxyInterface) object).realmGet$endUserFields();
                if (endUserFieldsList != null) {
                    OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
                    for (EndUserField endUserFieldsItem : endUserFieldsList) {
                        Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                        if (cacheItemIndexendUserFields == null) {
                            cacheItemIndexendUserFields = EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                        }
                        endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isSearchInAppAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByAms(), false);

                PoweredByInfo poweredByInfoObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByInfo();
                if (poweredByInfoObj != null) {
                    Long cachepoweredByInfo = cache.get(poweredByInfoObj);
                    if (cachepoweredByInfo == null) {
                        cachepoweredByInfo = PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
                    }
                    // Sets the link through the Table wrapper; the single-object insert uses
                    // Table.nativeSetLink with the same arguments.
                    table.setLink(columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
                }

                AppPublishData appPublishDataObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$appPublishData();
                if (appPublishDataObj != null) {
                    Long cacheappPublishData = cache.get(appPublishDataObj);
                    if (cacheappPublishData == null) {
                        cacheappPublishData = AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
                    }
                    table.setLink(columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
                }

                RealmList<WidgetUpdates> widgetUpdatesList = ((RealmAppStatusRealmProxyInterface) object).realmGet$widgetUpdates();
                if (widgetUpdatesList != null) {
                    OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
                    for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                        Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                        if (cacheItemIndexwidgetUpdates == null) {
                            cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                        }
                        widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$renewPasswordBySms(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Null
     * strings are written as null and null links are cleared, so the row ends up matching the
     * object. Lists are reconciled in place, and children go through their proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmAppStatus object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is returned by row index without writing.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmAppStatusRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row has this id; otherwise the found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the writes, so cycles back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$viewuid = ((RealmAppStatusRealmProxyInterface) object).realmGet$viewuid();
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        } else {
            // Unlike insert, a null value is written as null so an older value in an existing row
            // is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$userId(), false);
        String realmGet$privacyPolicyText = ((RealmAppStatusRealmProxyInterface) object).realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
        }
        String realmGet$name = ((RealmAppStatusRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = ((RealmAppStatusRealmProxyInterface) object).realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
        }

        // The link list is read from the row so its current length can be compared with the source
        // list.
        OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
        RealmList<EndUserCustomField> customFieldsListList = ((RealmAppStatusRealmProxyInterface) object).realmGet$customFieldsList();
        // Equal lengths are overwritten slot by slot with setRow; for example 2 stored links and a
        // 2-item list give two setRow calls and no removal.
        if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = customFieldsListList.size();
            // Each slot receives the cached row index or the one returned by insertOrUpdate for
            // that item.
            for (int i = 0; i < objects; i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                }
                customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
            }
        } else {
            // Different lengths or a null list clear the stored links; a null list then leaves the
            // list empty.
            customFieldsListOsList.removeAll();
            // After the clear, items are appended in source order.
            if (customFieldsListList != null) {
                for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                    Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                    if (cacheItemIndexcustomFieldsList == null) {
                        cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                    }
                    customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                }
            }
        }

        OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
        RealmList<EndUserField> endUserFieldsList = ((RealmAppStatusRealmProxyInterface) object).realmGet$endUserFields();
        if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = endUserFieldsList.size();
            for (int i = 0; i < objects; i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
            }
        } else {
            endUserFieldsOsList.removeAll();
            if (endUserFieldsList != null) {
                for (EndUserField endUserFieldsItem : endUserFieldsList) {
                    Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                    if (cacheItemIndexendUserFields == null) {
                        cacheItemIndexendUserFields = EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                    }
                    endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByAms(), false);

        PoweredByInfo poweredByInfoObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            Long cachepoweredByInfo = cache.get(poweredByInfoObj);
            if (cachepoweredByInfo == null) {
                // A child not yet in the cache is inserted or updated through its own proxy, which
                // returns the row index to link.
                cachepoweredByInfo = PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
        } else {
            // A null link clears the stored link, so an older link on an existing row does not
            // survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
        }

        AppPublishData appPublishDataObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheappPublishData = cache.get(appPublishDataObj);
            if (cacheappPublishData == null) {
                cacheappPublishData = AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
        }

        // Same in-place or clear-and-append reconciliation as customFieldsList, for widgetUpdates.
        OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
        RealmList<WidgetUpdates> widgetUpdatesList = ((RealmAppStatusRealmProxyInterface) object).realmGet$widgetUpdates();
        if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = widgetUpdatesList.size();
            for (int i = 0; i < objects; i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
            }
        } else {
            widgetUpdatesOsList.removeAll();
            if (widgetUpdatesList != null) {
                for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                    Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                    if (cacheItemIndexwidgetUpdates == null) {
                        cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                    }
                    widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$renewPasswordBySms(), false);
        // Returns the index of the row created or updated.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are resolved once, objects already
     * in the cache are skipped, managed objects of this Realm file are only recorded, and every
     * other object is written with overwrite semantics.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object = null;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // Cache membership is checked first, so an object reached earlier as a child is not
            // written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row index so later links in the batch can use it, then
                    // moves to the next object.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmAppStatusRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
                }
                // An existing id reuses the row instead of throwing, as in the single-object
                // insertOrUpdate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$id());
                }
                // Cached before the field and link writes.
                cache.put(object, rowIndex);
                String realmGet$viewuid = ((RealmAppStatusRealmProxyInterface) object).realmGet$viewuid();
                if (realmGet$viewuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$userId(), false);
                String realmGet$privacyPolicyText = ((RealmAppStatusRealmProxyInterface) object).realmGet$privacyPolicyText();
                if (realmGet$privacyPolicyText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
                }
                String realmGet$name = ((RealmAppStatusRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$updatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$protection(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$canRegister(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isCyDomain(), false);
                String realmGet$paypalClientId = ((RealmAppStatusRealmProxyInterface) object).realmGet$paypalClientId();
                if (realmGet$paypalClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
                }

                // The list reconciliation here matches the single-object insertOrUpdate.
                OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
                RealmList<EndUserCustomField> customFieldsListList = ((RealmAppStatusRealmProxyInterface) object).realmGet$customFieldsList();
                if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = customFieldsListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                        Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                        if (cacheItemIndexcustomFieldsList == null) {
                            cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                        }
                        customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
                    }
                } else {
                    customFieldsListOsList.removeAll();
                    if (customFieldsListList != null) {
                        for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                            Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                            if (cacheItemIndexcustomFieldsList == null) {
                                cacheItemIndexcustomFieldsList = EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                            }
                            customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                        }
                    }
                }

                OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
                RealmList<EndUserField> endUserFieldsList = ((RealmAppStatusRealmProxyInterface) object).realmGet$endUserFields();
                if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = endUserFieldsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                        Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                        if (cacheItemIndexendUserFields == null) {
                            cacheItemIndexendUserFields = EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                        }
                        endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
                    }
                } else {
                    endUserFieldsOsList.removeAll();
                    if (endUserFieldsList != null) {
                        for (EndUserField endUserFieldsItem : endUserFieldsList) {
                            Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                            if (cacheItemIndexendUserFields == null) {
                                cacheItemIndexendUserFields = EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                            }
                            endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$isSearchInAppAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByAms(), false);

                PoweredByInfo poweredByInfoObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$poweredByInfo();
                if (poweredByInfoObj != null) {
                    Long cachepoweredByInfo = cache.get(poweredByInfoObj);
                    if (cachepoweredByInfo == null) {
                        cachepoweredByInfo = PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cachepoweredByInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
                }

                AppPublishData appPublishDataObj = ((RealmAppStatusRealmProxyInterface) object).realmGet$appPublishData();
                if (appPublishDataObj != null) {
                    Long cacheappPublishData = cache.get(appPublishDataObj);
                    if (cacheappPublishData == null) {
                        cacheappPublishData = AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheappPublishData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
                }

                OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
                RealmList<WidgetUpdates> widgetUpdatesList = ((RealmAppStatusRealmProxyInterface) object).realmGet$widgetUpdates();
                if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = widgetUpdatesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                        Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                        if (cacheItemIndexwidgetUpdates == null) {
                            cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                        }
                        widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
                    }
                } else {
                    widgetUpdatesOsList.removeAll();
                    if (widgetUpdatesList != null) {
                        for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                            Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                            if (cacheItemIndexwidgetUpdates == null) {
                                cacheItemIndexwidgetUpdates = WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                            }
                            widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, ((RealmAppStatusRealmProxyInterface) object).realmGet$renewPasswordBySms(), false);
            }
        }
    }

    /**
     * Makes a plain, unmanaged copy of a managed object down to maxDepth levels of links. Depth 0
     * is the root, and each list item or linked object is copied at currentDepth + 1. The cache
     * stores, for each source, the copy made and the lowest depth it was reached at, so shared
     * objects yield one copy.
     */
    public static RealmAppStatus createDetachedCopy(RealmAppStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, the result is null; the single-link copies
        // below rely on this when called with currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry, if any, holds the copy made for this source and the depth it was made
        // at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAppStatus unmanagedObject;
        // First visit: a new plain object is cached with the current depth before any fields are
        // copied, so cycles back to this source return it.
        if (cachedObject == null) {
            unmanagedObject = new RealmAppStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one: that copy already covers at
                // least as much of the graph, so it is returned.
                return (RealmAppStatus)cachedObject.object;
            }
            // Reached earlier at a deeper level: the same object is filled again from this
            // shallower depth so more of its links are copied. For example, seen first at depth 2
            // with maxDepth 2 and now at depth 1, its lists are rebuilt instead of left null.
            unmanagedObject = (RealmAppStatus)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The fields are written through the plain object's own setters, not through a proxy.
        RealmAppStatusRealmProxyInterface unmanagedCopy = (RealmAppStatusRealmProxyInterface) unmanagedObject;
        RealmAppStatusRealmProxyInterface realmSource = (RealmAppStatusRealmProxyInterface) realmObject;
        // Every scalar field is copied, including id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$viewuid(realmSource.realmGet$viewuid());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$privacyPolicyText(realmSource.realmGet$privacyPolicyText());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$protection(realmSource.realmGet$protection());
        unmanagedCopy.realmSet$canRegister(realmSource.realmGet$canRegister());
        unmanagedCopy.realmSet$isCyDomain(realmSource.realmGet$isCyDomain());
        unmanagedCopy.realmSet$paypalClientId(realmSource.realmGet$paypalClientId());

        // Deep copy of customFieldsList
        if (currentDepth == maxDepth) {
            // At the last allowed level a list is set to null rather than left empty, so the
            // copy's list is null instead of an empty list. For example, with maxDepth 0 the root
            // gets null for all three lists.
            unmanagedCopy.realmSet$customFieldsList(null);
        } else {
            // Read from the managed source, so it holds the stored items.
            RealmList<EndUserCustomField> managedcustomFieldsListList = realmSource.realmGet$customFieldsList();
            // A new unmanaged list is set on the copy first and then filled in source order.
            RealmList<EndUserCustomField> unmanagedcustomFieldsListList = new RealmList<EndUserCustomField>();
            unmanagedCopy.realmSet$customFieldsList(unmanagedcustomFieldsListList);
            // Items are copied one level deeper; with maxDepth 1 and a root at depth 0, items are
            // copied at depth 1, and their own lists become null.
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsListList.size();
            for (int i = 0; i < size; i++) {
                // Each item goes through the EndUserCustomField proxy with the shared cache, so an
                // item that is also reachable elsewhere gives one copy.
                EndUserCustomField item = EndUserCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsListList.add(item);
            }
        }

        // Deep copy of endUserFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$endUserFields(null);
        } else {
            RealmList<EndUserField> managedendUserFieldsList = realmSource.realmGet$endUserFields();
            RealmList<EndUserField> unmanagedendUserFieldsList = new RealmList<EndUserField>();
            unmanagedCopy.realmSet$endUserFields(unmanagedendUserFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedendUserFieldsList.size();
            for (int i = 0; i < size; i++) {
                EndUserField item = EndUserFieldRealmProxy.createDetachedCopy(managedendUserFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedendUserFieldsList.add(item);
            }
        }

        // Boolean fields are copied without a depth check.
        unmanagedCopy.realmSet$isSearchInAppAvailable(realmSource.realmGet$isSearchInAppAvailable());
        unmanagedCopy.realmSet$poweredByAms(realmSource.realmGet$poweredByAms());

        // Deep copy of poweredByInfo
        unmanagedCopy.realmSet$poweredByInfo(PoweredByInfoRealmProxy.createDetachedCopy(realmSource.realmGet$poweredByInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of appPublishData
        unmanagedCopy.realmSet$appPublishData(AppPublishDataRealmProxy.createDetachedCopy(realmSource.realmGet$appPublishData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of widgetUpdates
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$widgetUpdates(null);
        } else {
            RealmList<WidgetUpdates> managedwidgetUpdatesList = realmSource.realmGet$widgetUpdates();
            RealmList<WidgetUpdates> unmanagedwidgetUpdatesList = new RealmList<WidgetUpdates>();
            unmanagedCopy.realmSet$widgetUpdates(unmanagedwidgetUpdatesList);
            int nextDepth = currentDepth + 1;
            int size = managedwidgetUpdatesList.size();
            for (int i = 0; i < size; i++) {
                WidgetUpdates item = WidgetUpdatesRealmProxy.createDetachedCopy(managedwidgetUpdatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedwidgetUpdatesList.add(item);
            }
        }

        // The last scalar; the returned object is the one created or taken from the cache above.
        unmanagedCopy.realmSet$renewPasswordBySms(realmSource.realmGet$renewPasswordBySms());

        // Returns the filled object, which is also the one in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with the source's fields, leaving id alone because the
     * row was found by it. Lists are rewritten slot by slot when the lengths match and rebuilt
     * otherwise; linked objects go through the related proxies' copyOrUpdate with update true and
     * the shared cache.
     */
    static RealmAppStatus update(Realm realm, RealmAppStatus realmObject, RealmAppStatus newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmAppStatusRealmProxyInterface realmObjectTarget = (RealmAppStatusRealmProxyInterface) realmObject;
        RealmAppStatusRealmProxyInterface realmObjectSource = (RealmAppStatusRealmProxyInterface) newObject;
        // Scalars are written through the managed setters, which check the Realm each time.
        realmObjectTarget.realmSet$viewuid(realmObjectSource.realmGet$viewuid());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$privacyPolicyText(realmObjectSource.realmGet$privacyPolicyText());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$protection(realmObjectSource.realmGet$protection());
        realmObjectTarget.realmSet$canRegister(realmObjectSource.realmGet$canRegister());
        realmObjectTarget.realmSet$isCyDomain(realmObjectSource.realmGet$isCyDomain());
        realmObjectTarget.realmSet$paypalClientId(realmObjectSource.realmGet$paypalClientId());
        // Source list and target live list are read together so their lengths can be compared.
        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        RealmList<EndUserCustomField> customFieldsListRealmList = realmObjectTarget.realmGet$customFieldsList();
        // Equal lengths: each slot is replaced with set. A null source list falls to the else
        // branch and empties the target.
        if (customFieldsListList != null && customFieldsListList.size() == customFieldsListRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objects = customFieldsListList.size();
            for (int i = 0; i < objects; i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                EndUserCustomField cachecustomFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                if (cachecustomFieldsList != null) {
                    // A source item already handled in this call is reused from the cache.
                    customFieldsListRealmList.set(i, cachecustomFieldsList);
                } else {
                    // Other items are copied or updated with update true, so a child whose key
                    // already exists updates that row.
                    customFieldsListRealmList.set(i, EndUserCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsListItem, true, cache));
                }
            }
        } else {
            // Unequal lengths or a null source: the target list is cleared and, for a non-null
            // source, rebuilt in order.
            customFieldsListRealmList.clear();
            if (customFieldsListList != null) {
                for (int i = 0; i < customFieldsListList.size(); i++) {
                    EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                    EndUserCustomField cachecustomFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                    if (cachecustomFieldsList != null) {
                        customFieldsListRealmList.add(cachecustomFieldsList);
                    } else {
                        customFieldsListRealmList.add(EndUserCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsListItem, true, cache));
                    }
                }
            }
        }

        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        RealmList<EndUserField> endUserFieldsRealmList = realmObjectTarget.realmGet$endUserFields();
        if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objects = endUserFieldsList.size();
            for (int i = 0; i < objects; i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                EndUserField cacheendUserFields = (EndUserField) cache.get(endUserFieldsItem);
                if (cacheendUserFields != null) {
                    endUserFieldsRealmList.set(i, cacheendUserFields);
                } else {
                    endUserFieldsRealmList.set(i, EndUserFieldRealmProxy.copyOrUpdate(realm, endUserFieldsItem, true, cache));
                }
            }
        } else {
            endUserFieldsRealmList.clear();
            if (endUserFieldsList != null) {
                for (int i = 0; i < endUserFieldsList.size(); i++) {
                    EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                    EndUserField cacheendUserFields = (EndUserField) cache.get(endUserFieldsItem);
                    if (cacheendUserFields != null) {
                        endUserFieldsRealmList.add(cacheendUserFields);
                    } else {
                        endUserFieldsRealmList.add(EndUserFieldRealmProxy.copyOrUpdate(realm, endUserFieldsItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$isSearchInAppAvailable(realmObjectSource.realmGet$isSearchInAppAvailable());
        realmObjectTarget.realmSet$poweredByAms(realmObjectSource.realmGet$poweredByAms());
        // A null source link clears the target link; otherwise the cached or copied PoweredByInfo
        // is linked.
        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        if (poweredByInfoObj == null) {
            realmObjectTarget.realmSet$poweredByInfo(null);
        } else {
            PoweredByInfo cachepoweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
            if (cachepoweredByInfo != null) {
                realmObjectTarget.realmSet$poweredByInfo(cachepoweredByInfo);
            } else {
                // update is passed as true, so an existing PoweredByInfo with the same key is
                // updated rather than duplicated.
                realmObjectTarget.realmSet$poweredByInfo(PoweredByInfoRealmProxy.copyOrUpdate(realm, poweredByInfoObj, true, cache));
            }
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj == null) {
            realmObjectTarget.realmSet$appPublishData(null);
        } else {
            AppPublishData cacheappPublishData = (AppPublishData) cache.get(appPublishDataObj);
            if (cacheappPublishData != null) {
                realmObjectTarget.realmSet$appPublishData(cacheappPublishData);
            } else {
                realmObjectTarget.realmSet$appPublishData(AppPublishDataRealmProxy.copyOrUpdate(realm, appPublishDataObj, true, cache));
            }
        }

        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        RealmList<WidgetUpdates> widgetUpdatesRealmList = realmObjectTarget.realmGet$widgetUpdates();
        if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objects = widgetUpdatesList.size();
            for (int i = 0; i < objects; i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                WidgetUpdates cachewidgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                if (cachewidgetUpdates != null) {
                    widgetUpdatesRealmList.set(i, cachewidgetUpdates);
                } else {
                    widgetUpdatesRealmList.set(i, WidgetUpdatesRealmProxy.copyOrUpdate(realm, widgetUpdatesItem, true, cache));
                }
            }
        } else {
            widgetUpdatesRealmList.clear();
            if (widgetUpdatesList != null) {
                for (int i = 0; i < widgetUpdatesList.size(); i++) {
                    WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                    WidgetUpdates cachewidgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                    if (cachewidgetUpdates != null) {
                        widgetUpdatesRealmList.add(cachewidgetUpdates);
                    } else {
                        widgetUpdatesRealmList.add(WidgetUpdatesRealmProxy.copyOrUpdate(realm, widgetUpdatesItem, true, cache));
                    }
                }
            }
        }

        // The last field written; the same target object is returned.
        realmObjectTarget.realmSet$renewPasswordBySms(realmObjectSource.realmGet$renewPasswordBySms());
        // Returns the target passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Describes the stored values. Strings show "null" when empty, lists show only their size and
     * links only their type name, for example "RealmAppStatus =
     * proxy[{id:5},{viewuid:null},...,{customFieldsList:RealmList<EndUserCustomField>[2]},...]".
     */
    @Override
    public String toString() {
        // A deleted object or one from a closed Realm is reported as "Invalid object" instead of
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields are appended in the same order as FIELD_NAMES.
        StringBuilder stringBuilder = new StringBuilder("RealmAppStatus = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewuid:");
        // A null string is shown as the text "null".
        stringBuilder.append(realmGet$viewuid() != null ? realmGet$viewuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyText:");
        stringBuilder.append(realmGet$privacyPolicyText() != null ? realmGet$privacyPolicyText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protection:");
        stringBuilder.append(realmGet$protection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRegister:");
        stringBuilder.append(realmGet$canRegister());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCyDomain:");
        stringBuilder.append(realmGet$isCyDomain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalClientId:");
        stringBuilder.append(realmGet$paypalClientId() != null ? realmGet$paypalClientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFieldsList:");
        // Only the size is printed, not the items.
        stringBuilder.append("RealmList<EndUserCustomField>[").append(realmGet$customFieldsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endUserFields:");
        stringBuilder.append("RealmList<EndUserField>[").append(realmGet$endUserFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSearchInAppAvailable:");
        stringBuilder.append(realmGet$isSearchInAppAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByAms:");
        stringBuilder.append(realmGet$poweredByAms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByInfo:");
        // Only whether the link is set, shown as the class name or "null".
        stringBuilder.append(realmGet$poweredByInfo() != null ? "PoweredByInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appPublishData:");
        stringBuilder.append(realmGet$appPublishData() != null ? "AppPublishData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgetUpdates:");
        stringBuilder.append("RealmList<WidgetUpdates>[").append(realmGet$widgetUpdates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{renewPasswordBySms:");
        stringBuilder.append(realmGet$renewPasswordBySms());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding; the helpers in this class read Realm and row index from it for
     * other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on Realm path, table name and row index, the same three values equals compares, so
     * two proxies for one row hash alike.
     */
    @Override
    public int hashCode() {
        // Needs proxyState to be set; the hash comes from the stored row, not from field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before adding each part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half; row
        // index 7 contributes 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row of the same
     * table in the same Realm file, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain RealmAppStatus is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmAppStatusRealmProxy aRealmAppStatus = (RealmAppStatusRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAppStatus.proxyState.getRealm$realm().getPath();
        // Path comparison that accepts both being null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAppStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, after path and table name match.
        if (proxyState.getRow$realm().getIndex() != aRealmAppStatus.proxyState.getRow$realm().getIndex()) return false;

        // All three parts matched, so both proxies refer to the same stored row.
        return true;
    }
}
