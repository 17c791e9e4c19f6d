/*
 * Keeps the local Realm database in step with app content, app status and gadget data coming from
 * outside. `updateAppContent` and `updateAppStatus` each replace a single stored row and then
 * refresh in-memory state. `getWidgetUpdates` compares the status's widget list with stored
 * gadgets to decide which gadgets to fetch and which to delete. Each fetched gadget then goes
 * through `addGadgetToRealm`. All deletion goes through `deleteGadget`, which removes the gadget's
 * item rows before the gadget itself.
 */
package com.lannoren.appmakerstorenative.managers;

import android.support.v4.util.LongSparseArray;

import com.lannoren.appmakerstorenative.data.gadget_item.ItemClassGenerator;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.ListUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmContentManager {
    private static RealmContentManager sInstance;

    public static RealmContentManager getInstance() {
        if (sInstance == null) sInstance = new RealmContentManager();
        return sInstance;
    }

    /**
     * Holds at most one `RealmAppContent`: the old one is cascade-deleted before the new one is
     * inserted. `AppContentSettings` receives the same `appContent` object passed in, inside the
     * transaction.
     */
    public void updateAppContent(Realm realmSource, RealmAppContent appContent) {
        realmSource.executeTransaction(realm -> {
            RealmAppContent oldAppContent = realm.where(RealmAppContent.class).findFirst();
            if (oldAppContent != null) {
                oldAppContent.deleteCascade();
            }
            realm.insertOrUpdate(appContent);

            AppContentSettings.getInstance().update(appContent);
        });
    }

    /**
     * Same replace-one-row pattern as `updateAppContent`, applied to the stored `RealmAppStatus`,
     * followed by the static `RealmAppStatus.update` with the new object.
     */
    public void updateAppStatus(Realm realmSource, RealmAppStatus appStatus) {
        realmSource.executeTransaction(realm -> {
            RealmAppStatus oldStatus = realm.where(RealmAppStatus.class).findFirst();
            if (oldStatus != null) {
                oldStatus.cascadeDelete();
            }

            realm.insertOrUpdate(appStatus);

            RealmAppStatus.update(appStatus);
        });
    }

    // Collects widgets that are newer than the stored gadgets or not stored yet,
    // and deletes stored gadgets that are no longer listed in the status.
    public Set<WidgetUpdates> getWidgetUpdates(Realm realm, RealmAppStatus appStatus) {
        LongSparseArray<WidgetUpdates> widgetsMap = new LongSparseArray<>();
        Set<Long> toDeleteIds = new HashSet<>();
        Set<WidgetUpdates> result = new HashSet<>();

        Set<Long> usedIds = new HashSet<>();

        List<WidgetUpdates> widgetUpdatesList = appStatus.getWidgetUpdates();

        // A null or empty widget list returns at once, so no stored gadget is deleted in that
        // case.
        if (ListUtils.isEmpty(widgetUpdatesList)) {
            return result;
        }

        // If two entries share an id, the later one wins in the map.
        for (WidgetUpdates item : widgetUpdatesList) {
            widgetsMap.put(item.getId(), item);
        }

        RealmResults<RealmGadget> gadgets = realm.where(RealmGadget.class).findAll();

        // Example: stored gadgets 1 (updatedAt 5) and 2 (updatedAt 9), status lists 1 (updatedAt
        // 7) and 3. Gadget 1 is newer so it is returned, 2 is queued for deletion, and 3 is picked
        // up by the next loop.
        for (RealmGadget gadget : gadgets) {
            usedIds.add(gadget.getId());
            WidgetUpdates update = widgetsMap.get(gadget.getId());
            if (update == null) {
                toDeleteIds.add(gadget.getId());
                continue;
            }

            if (update.getUpdatedAt() > gadget.getUpdatedAt()) {
                result.add(update);
            }
        }

        for (WidgetUpdates update : widgetUpdatesList) {
            if (!usedIds.contains(update.getId())) {
                result.add(update);
            }
        }

        // Opens its own transaction, so this method must be called outside a write transaction.
        deleteGadgets(realm, toDeleteIds);

        return result;
    }

    /**
     * Deletes through `deleteGadget` without opening a transaction, so the caller must already
     * hold a write transaction.
     */
    public void deleteAllGadgets(Realm realm) {
        List<RealmGadget> gadgets = realm.where(RealmGadget.class).findAll();

        if(!gadgets.isEmpty()) {
            for (RealmGadget gadget : gadgets) {
                deleteGadget(realm, gadget.getId());
            }
        }
    }

    private void deleteGadgets(Realm realm, Set<Long> toDeleteIds) {
        realm.executeTransaction(realm1 -> {
            for (Long id : toDeleteIds) {
                deleteGadget(realm1, id);
            }
        });
    }

    private void deleteGadget(Realm realm, long id) {
        RealmGadget toDeleteGadget = realm.where(RealmGadget.class).equalTo("id", id).findFirst();
        if (toDeleteGadget != null) {
            // The item class is chosen by the gadget key; a null result means no item rows are
            // removed for that key.
            Class<? extends RealmObject> realmItemClass = ItemClassGenerator.INSTANCE.getRealmItemClassForGadgetKey(toDeleteGadget.getKey());
            if (realmItemClass != null && !toDeleteGadget.getKey().equals("take_away")) {
                deleteRealmItems(realm, toDeleteGadget.getId(), realmItemClass);
            }
            toDeleteGadget.deleteCascade();
        }
    }

    /**
     * Item rows are matched by their `gadgetId` field. Those implementing `RealmItem`
     * cascade-delete their children first, then the rows themselves go in one bulk delete.
     */
    private <T extends RealmObject> void deleteRealmItems(Realm realm, long gadgetId, Class<T> realmItemClass) {
        RealmResults<T> items = realm.where(realmItemClass).equalTo("gadgetId", gadgetId).findAll();
        for (T item : items) {
            if (item instanceof RealmItem) {
                ((RealmItem) item).deleteCascade();
            }
        }
        items.deleteAllFromRealm();
    }

    /**
     * Rebuilds the `EventStatus` rows for an events gadget from its current items. Items without a
     * status get a new one built with true as its third argument. Statuses of items no longer
     * present are dropped. Example: items 10 and 11, where 10 has a status with `isNew()` false
     * and 11 has none, gives a count of 1.
     */
    private void saveEventsStatus(Realm realm, RealmGadget gadget) {
        if (!"events".equals(gadget.getKey())) {
            return;
        }

        List<EventStatus> newList = new ArrayList<>();
        long newEventsCount = 0;
        for (RealmGadgetItem item : gadget.getItems()) {
            long eventId = item.getId();
            EventStatus eventStatus = realm.where(EventStatus.class)
                    .equalTo("gadgetId", gadget.getId())
                    .equalTo("id", eventId)
                    .findFirst();

            if (eventStatus == null) {
                eventStatus = new EventStatus(eventId, gadget.getId(), true);
            } else {
                // Detached copy, because the managed row is deleted below and would otherwise
                // become unusable before re-insertion.
                eventStatus = realm.copyFromRealm(eventStatus);
            }

            newList.add(eventStatus);

            if (eventStatus.isNew()) {
                newEventsCount++;
            }
        }

        realm.where(EventStatus.class).equalTo("gadgetId", gadget.getId()).findAll().deleteAllFromRealm();
        realm.insertOrUpdate(newList);

        // Set on the incoming gadget before `addGadgetToRealm` inserts it, so the count is stored
        // with it.
        gadget.setEventsCount(newEventsCount);
    }

    /**
     * Order matters: event statuses are computed from the new gadget's items, then the old gadget
     * and its items are removed, then the new one is inserted. A blocked gadget ends up removed
     * and not re-inserted.
     */
    public void addGadgetToRealm(Realm realm, RealmGadget gadget) {
        realm.executeTransaction(realm1 -> {
            saveEventsStatus(realm1, gadget);

            deleteGadget(realm1, gadget.getId());

            if (!gadget.isBlocked()) {
                realm1.insertOrUpdate(gadget);

                if (!ListUtils.isEmpty(gadget.getContentItems())) {
                    realm1.insertOrUpdate(gadget.getContentItems());
                }
            }
        });
    }
}
