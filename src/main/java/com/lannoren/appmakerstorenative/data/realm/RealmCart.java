/*
 * Realm-stored cart line, one per product because productId is the primary key, holding how many
 * packs were added, the pack size and a list of linked widget ids. The FIELD constants give field
 * paths for querying these rows, and clear empties the whole cart in one transaction.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmCart extends RealmObject {

    public static final String FIELD_COUNT = "count";
    public static final String FIELD_PRODUCT_ID = "productId";
    /**
     * Dotted path that queries through the list into the value field of each RealmLong element.
     */
    public static final String FIELD_ADDED_GADGET_ID = "addedWidgetIds.value";

    @PrimaryKey
    private long productId;

    private int count;
    private int quantityInPack;
    private RealmList<RealmLong> addedWidgetIds;

    public RealmCart() {
    }

    public RealmCart(long id, RealmList<RealmLong> addedWidgetIds, int count, int quantityInPack) {
        productId = id;
        this.count = count;
        this.quantityInPack = quantityInPack;
        this.addedWidgetIds = addedWidgetIds;
    }

    /**
     * Opens the default Realm, deletes every RealmCart row inside a transaction, then closes it.
     */
    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(RealmCart.class));
        realm.close();
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    /**
     * Counts units rather than packs: a count of 3 with 6 per pack gives 18.
     */
    public int getTotalCount() {
        return count * quantityInPack;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuantityInPack(int quantityInPack) {
        this.quantityInPack = quantityInPack;
    }

    public void setAddedWidgetIds(RealmList<RealmLong> addedWidgetIds) {
        this.addedWidgetIds = addedWidgetIds;
    }

    public List<RealmLong> getAddedWidgetIds() {
        return addedWidgetIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RealmCart))
            return false;
        RealmCart cart = (RealmCart) o;
        return cart.getProductId() == this.getProductId();
    }
}
