/*
 * Groups four lists of PromoGadget under one Realm row and deletes them as a tree. Each gadget's
 * own cascade runs first, then the list's rows are removed, then the row itself.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the promo gadget's content: the shops with promoted products, and the shops'
 * discounted, hot and newest products. Only one is stored at a time.
 */
public class RealmPromoContent extends RealmObject {

    private RealmList<PromoGadget> promo;
    private RealmList<PromoGadget> discounted;
    private RealmList<PromoGadget> hot;
    private RealmList<PromoGadget> newest;

    public RealmPromoContent() {
    }

    public RealmList<PromoGadget> getPromo() {
        return promo;
    }

    public RealmList<PromoGadget> getDiscounted() {
        return discounted;
    }

    public RealmList<PromoGadget> getHot() {
        return hot;
    }

    public RealmList<PromoGadget> getNewest() {
        return newest;
    }

    /**
     * Deletes the four lists with their shops' settings, then this object. Must run inside a write
     * transaction.
     */
    public void deleteCascade() {
        deleteGadgets(promo);
        deleteGadgets(discounted);
        deleteGadgets(hot);
        deleteGadgets(newest);
        deleteFromRealm();
    }

    /**
     * A null list is skipped, since a key missing from the JSON leaves its field null. Each
     * gadget's children are deleted before deleteAllFromRealm runs, because a deleted Realm object
     * can no longer be read.
     */
    private static void deleteGadgets(RealmList<PromoGadget> gadgets) {
        if (gadgets != null) {
            for (PromoGadget gadget : gadgets) {
                gadget.deleteCascade();
            }
            gadgets.deleteAllFromRealm();
        }
    }
}
