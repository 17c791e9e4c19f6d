/*
 * Keeps a Realm-stored cart of RealmCart rows, one per product line, each tagged with a list of
 * widget ids. updateCart and updatePromoCart replace every row tagged with a gadget id by rows
 * built from server orders, clamping quantities to stock and merging duplicate products.
 * addProduct steps a product's count up or down, and removeProduct zeroes it. The read methods sum
 * the "count" field. Each write method opens its own Realm transaction.
 */
package com.lannoren.appmakerstorenative.managers;

import android.support.v4.util.LongSparseArray;

import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class CartController {
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static CartController sInstance;

    public static CartController getInstance() {
        if (sInstance == null) {
            sInstance = new CartController();
        }
        return sInstance;
    }

    public void updateCart(final TakeAwayOrder takeAwayOrder, Realm realm, final long gadgetId) {
        // A null order leaves the cart untouched; no rows are removed.
        if (takeAwayOrder == null) return;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removal and insertion run in one transaction, so readers never see the gadget's
                // cart half-replaced, and a failure rolls back both.
                removeOldProducts(realm, gadgetId);
                addProducts(takeAwayOrder, realm, gadgetId);
            }
        });
    }

    private void removeOldProducts(Realm realm, long gadgetId) {
        // The "addedWidgetIds.value" path matches any cart row whose widget list contains
        // gadgetId.
        realm.where(RealmCart.class).equalTo("addedWidgetIds.value", gadgetId).findAll().deleteAllFromRealm();
    }

    private void addProducts(TakeAwayOrder takeAwayOrder, Realm realm, long gadgetId){
        // Returning here after the caller has already removed the old rows leaves the gadget's
        // cart empty.
        if (takeAwayOrder.items == null || takeAwayOrder.items.isEmpty() || takeAwayOrder.widgets == null){
            return;
        }
        // Keyed by product id, so repeated order lines for the same product collapse into one row.
        LongSparseArray<RealmCart> cartList = new LongSparseArray<>();
        for (OrderItem orderItem : takeAwayOrder.items){

            RealmTakeAwayItem product = orderItem.product;
            if(product == null){
                continue;
            }
            int quantity = orderItem.quantity;
            // Clamping applies only to available items with limited stock: a maximum of 0 drops
            // the line, and for example quantity 5 with maximum 3 becomes 3. Integer.MAX_VALUE
            // counts as unlimited.
            if (orderItem.available && !product.isQuantityNotLimited()) {
                int maxAvailableQuantity = product.getMaxAvailableQuantity();
                if (maxAvailableQuantity == 0) {
                    continue;
                }
                if ((maxAvailableQuantity < Integer.MAX_VALUE) && (quantity > maxAvailableQuantity)) {
                    quantity = maxAvailableQuantity;
                }
            }
            RealmCart existingOrderItem = cartList.get(product.getId());
            if(existingOrderItem != null) {
                // Duplicate lines add up after each is clamped, for example 2 plus 3 gives 5.
                quantity += existingOrderItem.getCount();
            }
            // Rows are tagged with the order's own widget list, not with the gadgetId argument.
            RealmList<RealmLong> widgetIds = new RealmList<>();
            for (Long widgetId : takeAwayOrder.widgets){
                widgetIds.add(new RealmLong(widgetId));
            }

            RealmCart realmCart = new RealmCart(product.getId(), widgetIds, quantity, product.getQuantityInPack());
            cartList.put(product.getId(), realmCart);
        }

        for (int i=0; i< cartList.size(); i++){
            realm.insertOrUpdate(cartList.valueAt(i));
        }
    }

    /**
     * The old rows are removed once, then every order is added inside that same transaction.
     */
    public void updatePromoCart(final List<TakeAwayOrder> takeAwayOrders, Realm realm, final long gadgetId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                removeOldProducts(realm, gadgetId);
                for (TakeAwayOrder takeAwayOrder : takeAwayOrders) {
                    addProducts(takeAwayOrder, realm, gadgetId);
                }
            }
        });
    }

    public int getTotalCount(Realm realm, long gadgetId) {
        // Sums counts over rows tagged with gadgetId; the sum is 0 when no rows match.
        return realm.where(RealmCart.class).equalTo("addedWidgetIds.value", gadgetId).sum("count").intValue();
    }

    public int getTotalProductCount(Realm realm, long gadgetId, long productId) {
        // Matches on product id alone; gadgetId does not narrow the query.
        return realm.where(RealmCart.class).equalTo("productId", productId).sum("count").intValue();
    }

    public void removeProduct(Realm realm, long gadgetId, final RealmTakeAwayItem product) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long productId = product.getId();
                RealmCart realmCart = realm.where(RealmCart.class).equalTo("productId", productId).findFirst();
                if (realmCart != null) {
                    // The row is kept with count 0 rather than deleted, so sums ignore it and
                    // addProduct restarts it at the base quantity.
                    realmCart.setCount(0);
                }
            }
        });
    }

    public void addProduct(Realm realm, final long gadgetId, final RealmTakeAwayItem product, final boolean addProduct) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long productId = product.getId();
                int quantityInPack = product.getQuantityInPack();
                // A missing base quantity means steps of a single unit.
                int baseQuantity = (product.getBaseQty() == null) ? 1 : product.getBaseQty();
                RealmCart cartProduct = realm.where(RealmCart.class).equalTo("productId", productId).findFirst();
                // With no existing row, adding creates one at the base quantity, tagged with
                // gadgetId, and decrementing does nothing.
                if (cartProduct == null) {
                    if (addProduct) {
                        RealmList<RealmLong> widgetIds = new RealmList<>();
                        widgetIds.add(new RealmLong(gadgetId));
                        realm.insertOrUpdate(new RealmCart(productId, widgetIds, baseQuantity, quantityInPack));
                    }
                } else {
                    cartProduct.setQuantityInPack(quantityInPack);
                    int oldCount = cartProduct.getCount();
                    if (addProduct) {
                        // Adding jumps from 0 straight to the base quantity, then rises by one.
                        // With base 3 the count goes 0, 3, 4.
                        if (oldCount == 0) {
                            cartProduct.setCount(baseQuantity);
                        } else if (oldCount > 0) {
                            int newCount = oldCount + 1;
                            cartProduct.setCount(newCount);
                        }
                    } else {
                        // Decrementing at or below the base quantity clears the line. With base 3
                        // the count goes 4, 3, 0.
                        if (oldCount <= baseQuantity) {
                            cartProduct.setCount(0);
                        } else {
                            int newCount = oldCount - 1;
                            cartProduct.setCount(newCount);
                        }
                    }
                }
            }
        });
    }
}
