/*
 * Stand-in for Realm's RealmList. Unmanaged (made with `new`, or by Gson, or by copyFromRealm) it is
 * a plain list. Managed (a list field of a stored object) it changes only in a write transaction;
 * an unmanaged element added to it is copied into the store (upserted by primary key) first, and
 * removing an element only unlinks it. where() queries the elements, deleteAllFromRealm deletes
 * them from the store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The store of the object owning this list, or null while unmanaged. */
    final transient ObjectStore store;
    final transient Class<E> clazz;

    public RealmList() {
        this(null, null);
    }

    RealmList(ObjectStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        if (store == null) {
            items.add(location, object);
        } else {
            store.change(() -> {
                items.add(location, store.manage(checkNotNull(object)));
                return null;
            });
        }
    }

    @Override
    public E set(int location, E object) {
        return store == null ? items.set(location, object)
                : store.change(() -> items.set(location, store.manage(checkNotNull(object))));
    }

    @Override
    public E remove(int location) {
        return store == null ? items.remove(location) : store.change(() -> items.remove(location));
    }

    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store.currentRealm(), clazz, this);
    }

    public boolean deleteAllFromRealm() {
        checkManaged();
        return store.change(() -> {
            boolean deleted = store.delete(new ArrayList<>(items));
            items.clear();
            return deleted;
        });
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    private static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        return object;
    }
}
