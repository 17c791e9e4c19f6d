/*
 * Stand-in for Realm's RealmResults: the live result of a RealmQuery. Reading it re-runs the query
 * when its Realm instance has seen a newer store version (see Realm), so later commits show up;
 * iterating walks a snapshot, so deleting rows inside a for-each loop skips none. An async result
 * is empty and not loaded until its posted load (or load()). Listeners are called on the Looper
 * of the instance's thread: once for an async result's first load, then after a commit that
 * changed the rows or a stored field of a row (links and lists compare by identity).
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Supplier<List<E>> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = Collections.emptyList();
    private long version;
    private boolean loaded;
    /** The rows and their stored values as the listeners last saw them. */
    private List<Object> notified;

    RealmResults(Realm realm, Supplier<List<E>> query, boolean load) {
        this.realm = realm;
        this.query = query;
        if (load) {
            load();
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    /** Makes an async result loaded now. */
    public boolean load() {
        if (!loaded) {
            loaded = true;
            evaluate();
        }
        return true;
    }

    public boolean deleteAllFromRealm() {
        return realm.store.change(() -> realm.store.delete(rows()));
    }

    /**
     * On a thread without a Looper a listener is accepted here and never called, since
     * Realm.postChanges and loadLater post nothing without a handler; Realm's own
     * addChangeListener throws IllegalStateException on such a thread.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners.isEmpty()) {
            realm.observe(this);
            notified = loaded ? print() : null;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.unobserve(this);
    }

    void deliverFirstLoad() {
        if (!loaded) {
            load();
            notified = print();
            fire();
        }
    }

    void notifyIfChanged() {
        if (!loaded || listeners.isEmpty()) {
            return;
        }
        evaluate();
        List<Object> now = print();
        if (!now.equals(notified)) {
            notified = now;
            fire();
        }
    }

    private void fire() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    private List<E> rows() {
        if (loaded && version != realm.seenVersion) {
            evaluate();
        }
        return rows;
    }

    private void evaluate() {
        version = realm.seenVersion;
        rows = query.get();
    }

    private List<Object> print() {
        List<Object> print = new ArrayList<>();
        for (E row : rows()) {
            print.add(row);
            if (row instanceof RealmObject) {
                print.add(Arrays.asList(ObjectStore.Model.of(row.getClass()).read(row)));
            }
        }
        return print;
    }
}
