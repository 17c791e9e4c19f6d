/*
 * Stand-in for Realm (the Realm 4/5 Java API the app uses), over an in-memory ObjectStore.
 *
 * - init(Context) binds configurations to context.getFilesDir() and sets the default configuration;
 *   each configuration's path (directory + name) has one store, shared by all threads.
 * - getInstance gives each thread one instance per path, counted: close() must match each get.
 * - Write transactions are exclusive across threads (beginTransaction waits for another thread's
 *   commit); executeTransaction cancels, restoring the stored state, when the transaction throws.
 * - After every commit each open instance whose thread has a Looper gets one posted message; it
 *   re-runs the queries of its observed RealmResults and calls the listeners of those whose rows or
 *   stored field values changed. Async queries deliver their first result by a posted message too.
 * - There is no isolation between threads: a query reads the current objects. A RealmResults
 *   re-runs its query when its thread's instance has seen a newer version: on the thread's own
 *   writes, at beginTransaction, and when the posted change message runs.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Realm {

    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    final ObjectStore store;
    /** The store version this instance's RealmResults are at. */
    long seenVersion;
    int references;
    private final RealmConfiguration configuration;
    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    private final AtomicBoolean changesPosted = new AtomicBoolean();
    private final List<RealmResults<?>> observed = new ArrayList<>();
    private boolean closed;

    Realm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Unlike Realm, every call rebinds the files directory, so a new test application starts empty. */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File directory() {
        if (directory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return ObjectStore.forPath(configuration.getPath()).open(configuration);
    }

    public void close() {
        if (store.release(this)) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            closed = true;
            observed.clear();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkSchema(clazz);
        return new RealmQuery<>(this, clazz, null);
    }

    /** Upserts the object (by its @PrimaryKey) with everything it links to. */
    public void insertOrUpdate(RealmModel object) {
        checkObject(object);
        store.change(() -> store.manage(object));
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            checkObject(object);
        }
        store.change(() -> {
            for (RealmModel object : objects) {
                store.manage(object);
            }
            return null;
        });
    }

    /** Like insertOrUpdate, returning the managed object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkObject(object);
        return store.change(() -> store.manage(object));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkSchema(clazz);
        store.change(() -> store.deleteAll(clazz));
    }

    /** A detached deep copy of a managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkValid(object);
        return (E) ObjectStore.detach(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            checkValid(object);
            result.add((E) ObjectStore.detach(object, copies));
        }
        return result;
    }

    // Change delivery.

    void observe(RealmResults<?> results) {
        observed.add(results);
    }

    void unobserve(RealmResults<?> results) {
        observed.removeIf(r -> r == results);
    }

    /** Posts one change message to this instance's Looper (called after any commit). */
    void postChanges() {
        if (handler != null && changesPosted.compareAndSet(false, true)) {
            handler.post(() -> {
                changesPosted.set(false);
                if (closed) {
                    return;
                }
                seenVersion = store.version();
                for (RealmResults<?> results : new ArrayList<>(observed)) {
                    if (!closed) {
                        results.notifyIfChanged();
                    }
                }
            });
        }
    }

    /** An async query's first result: by a posted message, or at once on a thread without Looper. */
    void loadLater(RealmResults<?> results) {
        // Without a Looper the result is loaded at once here, while Realm's own findAllAsync
        // throws IllegalStateException on such a thread because it cannot deliver async results
        // there.
        if (handler == null) {
            results.load();
        } else {
            handler.post(() -> {
                if (!closed) {
                    results.deliverFirstLoad();
                }
            });
        }
    }

    private void checkOpen() {
        // Only closure is checked here; Realm's own check also throws IllegalStateException when
        // an instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    private void checkObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkSchema(object.getClass());
    }

    private void checkSchema(Class<?> clazz) {
        if (!configuration.isInSchema(clazz)) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    private static void checkValid(Object object) {
        if (!(object instanceof RealmObject) || !((RealmObject) object).isManaged()
                || !((RealmObject) object).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
