/*
 * Stand-in for Realm's storage core: the in-memory object store behind one Realm file path (one
 * per RealmConfiguration), shared by every Realm instance and thread that opens that path.
 *
 * Each model class has a table: its managed objects in insertion order, indexed by @PrimaryKey.
 * Copying into the store upserts by primary key (objects without one are always added), deep
 * through links and RealmLists. A write transaction holds writeLock; beginTransaction records the
 * stored state and cancelTransaction puts it back. On commit the store adopts unmanaged objects
 * that setters linked to managed ones and drops links to deleted objects, as Realm would have
 * done at once. Structure changes and commits raise the version, which RealmResults follow.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

/**
 * Managed objects here are plain Java objects shared by every thread. A write shows on all threads
 * at once, and nothing ties an object to its thread. Real Realm objects throw
 * IllegalStateException when used off their own thread and see other threads' commits only after a
 * refresh.
 */
final class ObjectStore {

    private static final Map<String, ObjectStore> STORES = new HashMap<>();

    /** Held by the thread in a write transaction, from beginTransaction to commit or cancel. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    /** The open Realm instance of each thread. */
    private final Map<Thread, Realm> instances = new HashMap<>();
    private long version;
    private Map<Class<?>, List<RealmObject>> undoRows;
    private Map<RealmObject, Object[]> undoValues;

    static ObjectStore forPath(String path) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(path, p -> new ObjectStore());
        }
    }

    // Realm instances: one per thread, counted like Realm's instance cache.

    synchronized Realm open(RealmConfiguration configuration) {
        Realm realm = instances.get(Thread.currentThread());
        if (realm == null) {
            realm = new Realm(configuration, this);
            realm.seenVersion = version;
            instances.put(Thread.currentThread(), realm);
        }
        realm.references++;
        return realm;
    }

    /** Returns true when this was the last reference, so the instance closes. */
    synchronized boolean release(Realm realm) {
        if (realm.references == 0 || --realm.references > 0) {
            return false;
        }
        instances.values().remove(realm);
        return true;
    }

    /** The calling thread's open Realm of this store, for queries on a managed RealmList. */
    synchronized Realm currentRealm() {
        Realm realm = instances.get(Thread.currentThread());
        if (realm == null) {
            throw new IllegalStateException("No open Realm instance on this thread for this RealmList.");
        }
        return realm;
    }

    synchronized long version() {
        return version;
    }

    /** The calling thread's Realm sees everything up to now (its own writes, or a refresh). */
    private void seen() {
        Realm realm = instances.get(Thread.currentThread());
        if (realm != null) {
            realm.seenVersion = version;
        }
    }

    // Transactions.

    void begin() {
        writeLock.lock();
        synchronized (this) {
            undoRows = new HashMap<>();
            undoValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
                undoRows.put(entry.getKey(), new ArrayList<>(entry.getValue().rows));
                for (RealmObject object : entry.getValue().rows) {
                    undoValues.put(object, Model.of(object.getClass()).read(object));
                }
            }
            seen();
        }
    }

    void commit() {
        List<Realm> open;
        synchronized (this) {
            settle();
            undoRows = null;
            undoValues = null;
            version++;
            seen();
            open = new ArrayList<>(instances.values());
        }
        writeLock.unlock();
        for (Realm realm : open) {
            realm.postChanges();
        }
    }

    void cancel() {
        synchronized (this) {
            for (Table table : tables.values()) {
                for (RealmObject object : table.rows) {
                    object.realm$deleted = !undoValues.containsKey(object);
                }
            }
            for (Map.Entry<RealmObject, Object[]> entry : undoValues.entrySet()) {
                write(entry.getKey(), entry.getValue());
                entry.getKey().realm$deleted = false;
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : undoRows.entrySet()) {
                for (RealmObject object : entry.getValue()) {
                    table(entry.getKey()).add(object);
                }
            }
            undoRows = null;
            undoValues = null;
            version++;
            seen();
        }
        writeLock.unlock();
    }

    /** Runs a change of stored data; it needs the calling thread to be in a write transaction. */
    <T> T change(Supplier<T> work) {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (this) {
            T result = work.get();
            version++;
            seen();
            return result;
        }
    }

    // Reading.

    synchronized List<RealmObject> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    // Writing (callers hold the monitor through change()).

    /** The managed counterpart of a value: stored objects as they are, others copied in. */
    @SuppressWarnings("unchecked")
    <E> E manage(E value) {
        return (E) copyIn(value, new IdentityHashMap<>());
    }

    private Object copyIn(Object value, Map<Object, Object> copies) {
        if (!(value instanceof RealmObject) || ((RealmObject) value).realm$store == this) {
            return value;
        }
        Object done = copies.get(value);
        if (done != null) {
            return done;
        }
        Model model = Model.of(value.getClass());
        Table table = table(value.getClass());
        // A copied object whose primary key is already stored always updates that row, even when
        // it is reached through links. Real Realm's copyToRealm throws
        // RealmPrimaryKeyConstraintException in that case, and only copyToRealmOrUpdate updates.
        RealmObject stored = model.primaryKey == null ? null : table.byKey.get(get(model.primaryKey, value));
        boolean added = stored == null;
        if (added) {
            stored = model.newInstance();
            stored.realm$store = this;
        }
        copies.put(value, stored);
        copyFields(model, value, stored, copies);
        if (added) {
            table.add(stored);
        }
        return stored;
    }

    private void copyFields(Model model, Object from, RealmObject to, Map<Object, Object> copies) {
        for (Field field : model.fields) {
            Object value = get(field, from);
            set(field, to, Model.isList(field) ? managedList(field, (List<?>) value, get(field, to), copies)
                    : copyIn(value, copies));
        }
    }

    /** Fills the object's managed list (kept, so references to it stay live) with managed elements. */
    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(Field field, List<?> elements, Object current, Map<Object, Object> copies) {
        RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                ? (RealmList<Object>) current : new RealmList<>(this, (Class<Object>) Model.elementType(field));
        List<Object> items = elements == null ? new ArrayList<>() : new ArrayList<>(elements);
        list.items.clear();
        for (Object item : items) {
            list.items.add(copyIn(item, copies));
        }
        return list;
    }

    boolean delete(Collection<?> objects) {
        Set<Table> changed = new HashSet<>();
        for (Object object : objects) {
            RealmObject row = (RealmObject) object;
            if (row.realm$store == this && !row.realm$deleted) {
                row.realm$deleted = true;
                changed.add(tables.get(row.getClass()));
            }
        }
        for (Table table : changed) {
            table.rows.removeIf(row -> row.realm$deleted);
            table.byKey.values().removeIf(row -> row.realm$deleted);
        }
        return !changed.isEmpty();
    }

    boolean deleteAll(Class<?> type) {
        Table table = tables.get(type);
        return table != null && delete(new ArrayList<>(table.rows));
    }

    /** At commit: adopts unmanaged objects set on managed ones and unlinks deleted objects. */
    @SuppressWarnings("unchecked")
    private void settle() {
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (Table table : new ArrayList<>(tables.values())) {
            for (RealmObject object : new ArrayList<>(table.rows)) {
                Model model = Model.of(object.getClass());
                for (Field field : model.fields) {
                    Object value = get(field, object);
                    if (Model.isList(field)) {
                        if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                            List<Object> items = ((RealmList<Object>) value).items;
                            items.removeIf(item -> item instanceof RealmObject && ((RealmObject) item).realm$deleted);
                            items.replaceAll(item -> copyIn(item, copies));
                        } else {
                            set(field, object, managedList(field, (List<?>) value, value, copies));
                        }
                    } else if (value instanceof RealmObject) {
                        RealmObject link = (RealmObject) value;
                        set(field, object, link.realm$store == this && link.realm$deleted ? null : copyIn(link, copies));
                    }
                }
            }
        }
    }

    private void write(RealmObject object, Object[] values) {
        Model model = Model.of(object.getClass());
        for (int i = 0; i < values.length; i++) {
            Field field = model.fields.get(i);
            Object value = values[i];
            set(field, object, Model.isList(field) && value != null
                    ? managedList(field, (List<?>) value, get(field, object), new IdentityHashMap<>()) : value);
        }
    }

    private Table table(Class<?> type) {
        return tables.computeIfAbsent(type, Table::new);
    }

    /** A detached deep copy, as copyFromRealm returns: new instances, lists as plain RealmLists. */
    static Object detach(Object value, Map<Object, Object> copies) {
        if (!(value instanceof RealmObject)) {
            return value;
        }
        Object done = copies.get(value);
        if (done != null) {
            return done;
        }
        Model model = Model.of(value.getClass());
        RealmObject copy = model.newInstance();
        copies.put(value, copy);
        for (Field field : model.fields) {
            Object fieldValue = get(field, value);
            if (Model.isList(field)) {
                RealmList<Object> list = new RealmList<>();
                if (fieldValue != null) {
                    for (Object item : (List<?>) fieldValue) {
                        list.items.add(detach(item, copies));
                    }
                }
                fieldValue = list;
            } else {
                fieldValue = detach(fieldValue, copies);
            }
            set(field, copy, fieldValue);
        }
        return copy;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    /** Resolves a query field name, with dots through links and lists, against a model class. */
    static Field[] path(Class<?> type, String path) {
        String[] names = path.split("\\.");
        Field[] fields = new Field[names.length];
        Class<?> current = type;
        for (int i = 0; i < names.length; i++) {
            Field field = RealmObject.class.isAssignableFrom(current) ? Model.of(current).field(names[i]) : null;
            if (field == null) {
                throw new IllegalArgumentException(
                        "Invalid query: field '" + names[i] + "' of '" + path + "' not found in " + current.getName());
            }
            fields[i] = field;
            current = Model.isList(field) ? Model.elementType(field) : field.getType();
        }
        return fields;
    }

    /** The values a field path reaches from an object (several through lists, none past a null link). */
    static List<Object> values(Object object, Field[] path) {
        List<Object> current = Collections.singletonList(object);
        for (Field field : path) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object value = get(field, o);
                if (Model.isList(field) && value != null) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static final class Table {
        final List<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();
        private final Field primaryKey;

        Table(Class<?> type) {
            primaryKey = Model.of(type).primaryKey;
        }

        void add(RealmObject object) {
            rows.add(object);
            if (primaryKey != null) {
                byKey.put(get(primaryKey, object), object);
            }
        }
    }

    /** The stored fields of a model class: not static, transient, synthetic or @Ignore. */
    static final class Model {
        private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

        final List<Field> fields = new ArrayList<>();
        final Field primaryKey;
        private final Class<?> type;

        static Model of(Class<?> type) {
            return MODELS.computeIfAbsent(type, Model::new);
        }

        private Model(Class<?> type) {
            this.type = type;
            Field key = null;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKey = key;
        }

        Field field(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            return null;
        }

        /** The stored values, lists copied, for rollback and change detection. */
        Object[] read(Object object) {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                Object value = get(fields.get(i), object);
                values[i] = isList(fields.get(i)) && value != null ? new ArrayList<>((List<?>) value) : value;
            }
            return values;
        }

        RealmObject newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                // setAccessible lets a non-public no-argument constructor serve as well, whereas
                // real Realm requires model classes to have a public one.
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }

        static boolean isList(Field field) {
            return List.class.isAssignableFrom(field.getType());
        }

        static Class<?> elementType(Field field) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return Object.class;
        }
    }
}
