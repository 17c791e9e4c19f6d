/*
 * Binds a persisted SettingsObligatoryFields object to its row in a Realm database and exposes two
 * link lists of RealmString objects stored in the "endUser" and "order" columns. The nested
 * column-info class looks up both column indices from the schema. The instance accessors read and
 * write the lists through the row held in proxyState and keep each list wrapper after the first
 * read. Static helpers build the expected schema, create objects from JSON (as a tree or a
 * stream), copy unmanaged objects into a Realm, insert rows in bulk and make detached copies up to
 * a depth limit. The object-building helpers pass each list element to RealmStringRealmProxy and
 * share a cache map, so an element met twice maps to one result; the accessors rely on
 * realm$injectObjectContext having run first so that columnInfo and proxyState are set.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Instances stand for managed rows: both list properties are read and written through proxyState
 * and the row's native lists, not through fields of the model class.
 */
public class SettingsObligatoryFieldsRealmProxy extends com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields
    implements RealmObjectProxy, SettingsObligatoryFieldsRealmProxyInterface {

    /**
     * Holds the column indices of the two list columns for one schema; the base class is sized for
     * exactly two columns to match the two properties registered here.
     */
    static final class SettingsObligatoryFieldsColumnInfo extends ColumnInfo {
        /**
         * Column index of "endUser", used by getModelList in the accessors and by the OsList
         * objects built in the insert methods.
         */
        long endUserIndex;
        long orderIndex;

        /**
         * Fetches the "SettingsObligatoryFields" object schema and records each column index by
         * property name; these names must match those declared in createExpectedObjectSchemaInfo
         * or the lookups will not find the columns.
         */
        SettingsObligatoryFieldsColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SettingsObligatoryFields");
            this.endUserIndex = addColumnDetails("endUser", objectSchemaInfo);
            this.orderIndex = addColumnDetails("order", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the source and the mutability flag, then copy
         * transfers both column indices.
         */
        SettingsObligatoryFieldsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SettingsObligatoryFieldsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are of this class; any other ColumnInfo subtype
            // causes a ClassCastException here.
            final SettingsObligatoryFieldsColumnInfo src = (SettingsObligatoryFieldsColumnInfo) rawSrc;
            final SettingsObligatoryFieldsColumnInfo dst = (SettingsObligatoryFieldsColumnInfo) rawDst;
            dst.endUserIndex = src.endUserIndex;
            dst.orderIndex = src.orderIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then it is null and every accessor that reads
     * column indices would fail.
     */
    private SettingsObligatoryFieldsColumnInfo columnInfo;
    private ProxyState<com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields> proxyState;
    /**
     * Wrapper over the endUser column, created on the first realmGet$endUser and returned by every
     * later call instead of building a new one.
     */
    private RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserRealmList;
    private RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderRealmList;

    SettingsObligatoryFieldsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names from the
     * thread-local object context into a new ProxyState. Because of the early return, only the
     * first call binds the proxy and later calls change nothing.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SettingsObligatoryFieldsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    @SuppressWarnings("cast")
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> realmGet$endUser() {
        // The Realm check runs before the cache is consulted, so even a cached list is not handed
        // out unless the Realm passes checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (endUserRealmList != null) {
            return endUserRealmList;
        } else {
            // First read: wraps the row's native link list for the endUser column in a RealmList
            // bound to this Realm and the RealmString class, then stores it for reuse.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserIndex);
            endUserRealmList = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>(com.lannoren.appmakerstorenative.data.realm.RealmString.class, osList, proxyState.getRealm$realm());
            return endUserRealmList;
        }
    }

    /**
     * Writes the endUser links. While the object is under construction the value is dropped unless
     * default values are accepted and endUser is not an excluded field, and an unmanaged list is
     * rebuilt so that its elements are managed. The stored list is then either overwritten slot by
     * slot or cleared and refilled.
     */
    public void realmSet$endUser(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // currently, fields that are RealmList cannot be modified from inside the constructor
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endUser")) {
                return;
            }
            // Only an unmanaged list is rebuilt: null and already-managed items are kept as they
            // are and every other item goes through copyToRealm, so the loops below find a row
            // behind each item.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> original = value;
                value = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>();
                for (com.lannoren.appmakerstorenative.data.realm.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserIndex);
        // Same-size case: each slot is replaced in place with setRow. For example, a stored list
        // of 3 and a new list of 3 give three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.lannoren.appmakerstorenative.data.realm.RealmString linkedObject = value.get(i);
                // Each element is checked with checkValidObject before its row index is read
                // through its own proxy state.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different size or a null value: the stored list is emptied and refilled in order, so
            // a null value leaves an empty list rather than a null column.
            osList.removeAll();
            if (value != null) {
                for (int i = 0, objectCount = value.size(); i < objectCount; i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> realmGet$order() {
        // Same validity check and caching as realmGet$endUser, applied to the order column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (orderRealmList != null) {
            return orderRealmList;
        } else {
            // First read: wraps the native link list of the order column and keeps the wrapper in
            // orderRealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderIndex);
            orderRealmList = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>(com.lannoren.appmakerstorenative.data.realm.RealmString.class, osList, proxyState.getRealm$realm());
            return orderRealmList;
        }
    }

    /**
     * Same rules as realmSet$endUser for the order column: during construction the value is
     * dropped when defaults are not accepted or "order" is excluded, and an unmanaged list has its
     * unmanaged items copied into the Realm first.
     */
    public void realmSet$order(RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // currently, fields that are RealmList cannot be modified from inside the constructor
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("order")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> original = value;
                value = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>();
                for (com.lannoren.appmakerstorenative.data.realm.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderIndex);
        // Equal sizes: slots are overwritten in place. Otherwise the list is cleared and rebuilt,
        // which leaves it empty for a null value.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.lannoren.appmakerstorenative.data.realm.RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                for (int i = 0, objectCount = value.size(); i < objectCount; i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 2 persisted properties and 0 computed ones, both LIST links to the
        // "RealmString" class, in the same order as FIELD_NAMES.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SettingsObligatoryFields", 2, 0);
        builder.addPersistedLinkProperty("endUser", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("order", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for a given schema; the object schema must contain "endUser" and "order"
     * for the index lookups to succeed.
     */
    public static SettingsObligatoryFieldsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingsObligatoryFieldsColumnInfo(schemaInfo);
    }

    /**
     * Table-level class name, identical to the name used for the schema and the column-info
     * lookup.
     */
    public static String getSimpleClassName() {
        return "SettingsObligatoryFields";
    }

    /**
     * Fixed when the class loads: endUser, then order. The list is wrapped as unmodifiable, so
     * callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(2);
        field_names.add("endUser");
        field_names.add("order");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    @SuppressWarnings("cast")
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("endUser")) {
            excludeFields.add("endUser");
        }
        if (json.has("order")) {
            excludeFields.add("order");
        }
        // Passing true accepts default values from the model, except for the excluded fields,
        // which the JSON sets next.
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields obj = realm.createObjectInternal(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class, true, excludeFields);
        final SettingsObligatoryFieldsRealmProxyInterface objProxy = (SettingsObligatoryFieldsRealmProxyInterface) obj;
        if (json.has("endUser")) {
            if (json.isNull("endUser")) {
                objProxy.realmSet$endUser(null);
            } else {
                // The list is cleared before appending, so it ends with exactly the array's
                // elements in array order; an empty JSON array leaves it empty.
                objProxy.realmGet$endUser().clear();
                JSONArray array = json.getJSONArray("endUser");
                // Each element must be a JSON object; getJSONObject throws JSONException for any
                // other element type.
                for (int i = 0; i < array.length(); i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$endUser().add(item);
                }
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                objProxy.realmSet$order(null);
            } else {
                // Same handling as endUser: clear, then one RealmString per array element,
                // appended in order.
                objProxy.realmGet$order().clear();
                JSONArray array = json.getJSONArray("order");
                for (int i = 0; i < array.length(); i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$order().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields obj = new com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields();
        final SettingsObligatoryFieldsRealmProxyInterface objProxy = (SettingsObligatoryFieldsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("endUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader is at the next name when the
                    // loop continues.
                    reader.skipValue();
                    objProxy.realmSet$endUser(null);
                } else {
                    objProxy.realmSet$endUser(new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element parser reads from the same reader and must consume exactly
                        // one array element, or the array loop loses its position.
                        com.lannoren.appmakerstorenative.data.realm.RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$endUser().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order(null);
                } else {
                    objProxy.realmSet$order(new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.lannoren.appmakerstorenative.data.realm.RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$order().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Values under any other name are consumed and ignored, nested arrays and objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // No row exists before this call; copyToRealm persists the parsed object and its list
        // elements together.
        return realm.copyToRealm(obj);
    }

    public static com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields copyOrUpdate(Realm realm, com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that already belongs to a Realm is returned as it is when the paths match; one
        // from a Realm on another thread is rejected with IllegalArgumentException before any copy
        // is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this operation returns the same managed result instead
        // of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    @SuppressWarnings("cast")
    public static com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields copy(Realm realm, com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields realmObject = realm.createObjectInternal(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class, false, Collections.<String>emptyList());
        // The mapping is stored before the element copies, so element copies that reach this
        // object again find it instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        {
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserList = ((SettingsObligatoryFieldsRealmProxyInterface) newObject).realmGet$endUser();
            if (endUserList != null) {
                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserRealmList = ((SettingsObligatoryFieldsRealmProxyInterface) realmObject).realmGet$endUser();
                endUserRealmList.clear();
                for (int i = 0; i < endUserList.size(); i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem = endUserList.get(i);
                    // A cached element is linked directly. If the same RealmString appears twice
                    // in endUser, or in both lists, it is copied once and linked twice.
                    com.lannoren.appmakerstorenative.data.realm.RealmString cacheendUser = (com.lannoren.appmakerstorenative.data.realm.RealmString) cache.get(endUserItem);
                    if (cacheendUser != null) {
                        endUserRealmList.add(cacheendUser);
                    } else {
                        endUserRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, endUserList.get(i), update, cache));
                    }
                }
            }
        }
        {
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderList = ((SettingsObligatoryFieldsRealmProxyInterface) newObject).realmGet$order();
            if (orderList != null) {
                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderRealmList = ((SettingsObligatoryFieldsRealmProxyInterface) realmObject).realmGet$order();
                orderRealmList.clear();
                for (int i = 0; i < orderList.size(); i++) {
                    com.lannoren.appmakerstorenative.data.realm.RealmString orderItem = orderList.get(i);
                    com.lannoren.appmakerstorenative.data.realm.RealmString cacheorder = (com.lannoren.appmakerstorenative.data.realm.RealmString) cache.get(orderItem);
                    if (cacheorder != null) {
                        orderRealmList.add(cacheorder);
                    } else {
                        orderRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, orderList.get(i), update, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes one object as a row without returning a managed proxy. If the object already lives in
     * a Realm at the same path, its existing row index is returned. Otherwise a new row is created
     * and cached under the object, and each non-null list gets the row indices of its elements,
     * inserting any element that is not yet in the cache. Returns the row index.
     */
    public static long insert(Realm realm, com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        table.getNativePtr();
        SettingsObligatoryFieldsColumnInfo columnInfo = (SettingsObligatoryFieldsColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the new row before the list loops lets element inserts that meet this object
        // again reuse this row.
        cache.put(object, rowIndex);
        RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$endUser();
        if (endUserList != null) {
            OsList endUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserIndex);
            for (com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem : endUserList) {
                // An element already in the cache is linked by its stored index. For example, one
                // RealmString used in both lists is inserted once and added by addRow twice.
                Long cacheItemIndexendUser = cache.get(endUserItem);
                if (cacheItemIndexendUser == null) {
                    cacheItemIndexendUser = RealmStringRealmProxy.insert(realm, endUserItem, cache);
                }
                endUserOsList.addRow(cacheItemIndexendUser);
            }
        }

        RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$order();
        if (orderList != null) {
            OsList orderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderIndex);
            for (com.lannoren.appmakerstorenative.data.realm.RealmString orderItem : orderList) {
                Long cacheItemIndexorder = cache.get(orderItem);
                if (cacheItemIndexorder == null) {
                    cacheItemIndexorder = RealmStringRealmProxy.insert(realm, orderItem, cache);
                }
                orderOsList.addRow(cacheItemIndexorder);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table and column info are fetched once for all objects. Objects
     * already in the cache are skipped entirely, same-path managed objects are cached with their
     * existing row index, and each remaining object gets a new row filled as in the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        table.getNativePtr();
        SettingsObligatoryFieldsColumnInfo columnInfo = (SettingsObligatoryFieldsColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields object = null;
        while (objects.hasNext()) {
            object = (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing index is recorded so that later objects linking to this one
                    // reuse its row instead of inserting again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$endUser();
                if (endUserList != null) {
                    OsList endUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserIndex);
                    for (com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem : endUserList) {
                        Long cacheItemIndexendUser = cache.get(endUserItem);
                        if (cacheItemIndexendUser == null) {
                            cacheItemIndexendUser = RealmStringRealmProxy.insert(realm, endUserItem, cache);
                        }
                        endUserOsList.addRow(cacheItemIndexendUser);
                    }
                }

                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$order();
                if (orderList != null) {
                    OsList orderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderIndex);
                    for (com.lannoren.appmakerstorenative.data.realm.RealmString orderItem : orderList) {
                        Long cacheItemIndexorder = cache.get(orderItem);
                        if (cacheItemIndexorder == null) {
                            cacheItemIndexorder = RealmStringRealmProxy.insert(realm, orderItem, cache);
                        }
                        orderOsList.addRow(cacheItemIndexorder);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but elements go through RealmStringRealmProxy.insertOrUpdate, and each list
     * column is reconciled even when the source list is null. For example, a stored list with 0
     * entries and a source list of 2 take the removeAll branch and append 2 rows; a null source
     * list only clears.
     */
    public static long insertOrUpdate(Realm realm, com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        table.getNativePtr();
        SettingsObligatoryFieldsColumnInfo columnInfo = (SettingsObligatoryFieldsColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The native list is opened before the null check because the else branch clears it even
        // when the object's list is null.
        OsList endUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserIndex);
        RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$endUser();
        // setRow needs a slot at every position, so in-place replacement is used only when both
        // lists have the same length.
        if (endUserList != null && endUserList.size() == endUserOsList.size()) {
            // Replace all items in th correct order.
            int objects = endUserList.size();
            for (int i = 0; i < objects; i++) {
                com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem = endUserList.get(i);
                Long cacheItemIndexendUser = cache.get(endUserItem);
                if (cacheItemIndexendUser == null) {
                    cacheItemIndexendUser = RealmStringRealmProxy.insertOrUpdate(realm, endUserItem, cache);
                }
                endUserOsList.setRow(i, cacheItemIndexendUser);
            }
        } else {
            // Delete all of the items and recreate them in the correct order.
            endUserOsList.removeAll();
            if (endUserList != null) {
                for (com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem : endUserList) {
                    Long cacheItemIndexendUser = cache.get(endUserItem);
                    if (cacheItemIndexendUser == null) {
                        cacheItemIndexendUser = RealmStringRealmProxy.insertOrUpdate(realm, endUserItem, cache);
                    }
                    endUserOsList.addRow(cacheItemIndexendUser);
                }
            }
        }

        // Same reconciliation for the order column: slot-by-slot replacement at equal sizes,
        // otherwise clear and append in source order.
        OsList orderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderIndex);
        RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$order();
        if (orderList != null && orderList.size() == orderOsList.size()) {
            // Replace all items in th correct order.
            int objects = orderList.size();
            for (int i = 0; i < objects; i++) {
                com.lannoren.appmakerstorenative.data.realm.RealmString orderItem = orderList.get(i);
                Long cacheItemIndexorder = cache.get(orderItem);
                if (cacheItemIndexorder == null) {
                    cacheItemIndexorder = RealmStringRealmProxy.insertOrUpdate(realm, orderItem, cache);
                }
                orderOsList.setRow(i, cacheItemIndexorder);
            }
        } else {
            // Delete all of the items and recreate them in the correct order.
            orderOsList.removeAll();
            if (orderList != null) {
                for (com.lannoren.appmakerstorenative.data.realm.RealmString orderItem : orderList) {
                    Long cacheItemIndexorder = cache.get(orderItem);
                    if (cacheItemIndexorder == null) {
                        cacheItemIndexorder = RealmStringRealmProxy.insertOrUpdate(realm, orderItem, cache);
                    }
                    orderOsList.addRow(cacheItemIndexorder);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column-info lookup, objects already in the cache
     * skipped, same-path managed objects mapped to their existing index, and each remaining object
     * given a new row whose lists are reconciled as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        table.getNativePtr();
        SettingsObligatoryFieldsColumnInfo columnInfo = (SettingsObligatoryFieldsColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields object = null;
        while (objects.hasNext()) {
            object = (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList endUserOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserIndex);
                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> endUserList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$endUser();
                // As in the single-object form, a null source list goes to the else branch, so the
                // stored list is emptied.
                if (endUserList != null && endUserList.size() == endUserOsList.size()) {
                    // Replace all items in th correct order.
                    int objectCount = endUserList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem = endUserList.get(i);
                        Long cacheItemIndexendUser = cache.get(endUserItem);
                        if (cacheItemIndexendUser == null) {
                            cacheItemIndexendUser = RealmStringRealmProxy.insertOrUpdate(realm, endUserItem, cache);
                        }
                        endUserOsList.setRow(i, cacheItemIndexendUser);
                    }
                } else {
                    // Delete all of the items and recreate them in the correct order.
                    endUserOsList.removeAll();
                    if (endUserList != null) {
                        for (com.lannoren.appmakerstorenative.data.realm.RealmString endUserItem : endUserList) {
                            Long cacheItemIndexendUser = cache.get(endUserItem);
                            if (cacheItemIndexendUser == null) {
                                cacheItemIndexendUser = RealmStringRealmProxy.insertOrUpdate(realm, endUserItem, cache);
                            }
                            endUserOsList.addRow(cacheItemIndexendUser);
                        }
                    }
                }

                OsList orderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderIndex);
                RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> orderList = ((SettingsObligatoryFieldsRealmProxyInterface) object).realmGet$order();
                if (orderList != null && orderList.size() == orderOsList.size()) {
                    // Replace all items in th correct order.
                    int objectCount = orderList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.lannoren.appmakerstorenative.data.realm.RealmString orderItem = orderList.get(i);
                        Long cacheItemIndexorder = cache.get(orderItem);
                        if (cacheItemIndexorder == null) {
                            cacheItemIndexorder = RealmStringRealmProxy.insertOrUpdate(realm, orderItem, cache);
                        }
                        orderOsList.setRow(i, cacheItemIndexorder);
                    }
                } else {
                    // Delete all of the items and recreate them in the correct order.
                    orderOsList.removeAll();
                    if (orderList != null) {
                        for (com.lannoren.appmakerstorenative.data.realm.RealmString orderItem : orderList) {
                            Long cacheItemIndexorder = cache.get(orderItem);
                            if (cacheItemIndexorder == null) {
                                cacheItemIndexorder = RealmStringRealmProxy.insertOrUpdate(realm, orderItem, cache);
                            }
                            orderOsList.addRow(cacheItemIndexorder);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, returning null past that
     * depth or for null input. The cache maps each managed object to its copy and the shallowest
     * depth it was built at. A repeat at the same or a deeper depth returns the stored copy; one
     * met at a shallower depth reuses the copy, lowers minDepth and refills its lists so they can
     * reach further.
     */
    public static com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields createDetachedCopy(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) cachedObject.object;
            }
            unmanagedObject = (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // At the depth limit the list is set to null rather than to an empty list, so the copy
        // shows that the list was not copied.
        if (currentDepth == maxDepth) {
            ((SettingsObligatoryFieldsRealmProxyInterface) unmanagedObject).realmSet$endUser(null);
        } else {
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> managedendUserList = ((SettingsObligatoryFieldsRealmProxyInterface) realmObject).realmGet$endUser();
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> unmanagedendUserList = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>();
            ((SettingsObligatoryFieldsRealmProxyInterface) unmanagedObject).realmSet$endUser(unmanagedendUserList);
            for (int i = 0; i < managedendUserList.size(); i++) {
                // Each element is copied one level deeper and shares the cache, so a RealmString
                // found in both lists maps to a single unmanaged copy unless a shallower visit
                // rebuilds it.
                int nextDepth = currentDepth + 1;
                com.lannoren.appmakerstorenative.data.realm.RealmString unmanagedendUserItem = RealmStringRealmProxy.createDetachedCopy(managedendUserList.get(i), nextDepth, maxDepth, cache);
                unmanagedendUserList.add(unmanagedendUserItem);
            }
        }
        // Same depth rule for order: null at maxDepth, otherwise a new list filled with element
        // copies made at currentDepth + 1.
        if (currentDepth == maxDepth) {
            ((SettingsObligatoryFieldsRealmProxyInterface) unmanagedObject).realmSet$order(null);
        } else {
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> managedorderList = ((SettingsObligatoryFieldsRealmProxyInterface) realmObject).realmGet$order();
            RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString> unmanagedorderList = new RealmList<com.lannoren.appmakerstorenative.data.realm.RealmString>();
            ((SettingsObligatoryFieldsRealmProxyInterface) unmanagedObject).realmSet$order(unmanagedorderList);
            for (int i = 0; i < managedorderList.size(); i++) {
                int nextDepth = currentDepth + 1;
                com.lannoren.appmakerstorenative.data.realm.RealmString unmanagedorderItem = RealmStringRealmProxy.createDetachedCopy(managedorderList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderList.add(unmanagedorderItem);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Returns "Invalid object" for a proxy that fails the validity check. Otherwise only list
        // sizes are shown, e.g. "SettingsObligatoryFields =
        // proxy[{endUser:RealmList<RealmString>[2]},{order:RealmList<RealmString>[0]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SettingsObligatoryFields = proxy[");
        stringBuilder.append("{endUser:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$endUser().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$order().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; an index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsObligatoryFieldsRealmProxy aSettingsObligatoryFields = (SettingsObligatoryFieldsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSettingsObligatoryFields.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettingsObligatoryFields.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSettingsObligatoryFields.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
