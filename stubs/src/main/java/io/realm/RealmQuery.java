/*
 * Stand-in for Realm's RealmQuery over the in-memory store: conditions on a model class's table (or
 * a managed RealmList's elements), read by reflection. Field names are the Java field names; a
 * dotted name goes through links and lists and matches when any reached value does. Conditions
 * are ANDed; or() splits the current group, beginGroup/endGroup nest. Number conditions compare by
 * value across number types; strings honour Case; nulls sort first.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmList<E> list;
    /** Open groups, innermost first; each is an OR of AND-lists of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Field[] sortPath;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz, RealmList<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> casing == Case.INSENSITIVE && v instanceof String && value != null
                ? ((String) v).equalsIgnoreCase(value) : same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        // An empty array here simply matches no row, while Realm's in() throws
        // IllegalArgumentException for a null or empty values array.
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    /** Inclusive at both ends. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return where(fieldName, v -> v instanceof Number
                && ((Number) v).doubleValue() >= from && ((Number) v).doubleValue() <= to);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        return add(compile(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    private RealmQuery<E> sort(String fieldName, Sort order) {
        sortPath = ObjectStore.path(clazz, fieldName);
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, snapshot(), true);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return sort(fieldName).findAll();
    }

    /** Empty and not loaded until the posted load runs on this thread's Looper (or load()). */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, snapshot(), false);
        realm.loadLater(results);
        return results;
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return sort(fieldName).findAllAsync();
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAllAsync();
    }

    /** The first match (in sort order if sorted), or null. */
    public E findFirst() {
        List<E> rows = snapshot().get();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return snapshot().get().size();
    }

    /** Long for integer fields, Double for floating-point ones. */
    public Number sum(String fieldName) {
        Field[] path = ObjectStore.path(clazz, fieldName);
        Class<?> type = path[path.length - 1].getType();
        boolean floating = type == double.class || type == float.class || type == Double.class || type == Float.class;
        long longSum = 0;
        double doubleSum = 0;
        for (E row : snapshot().get()) {
            for (Object value : ObjectStore.values(row, path)) {
                if (value != null) {
                    longSum += ((Number) value).longValue();
                    doubleSum += ((Number) value).doubleValue();
                }
            }
        }
        return floating ? (Number) doubleSum : (Number) longSum;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field[] path = ObjectStore.path(clazz, fieldName);
        return add(row -> ObjectStore.values(row, path).stream().anyMatch(test));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    /** The query as it is now; RealmResults re-run it to follow later changes. */
    @SuppressWarnings("unchecked")
    private Supplier<List<E>> snapshot() {
        Predicate<Object> condition = compile(groups.getLast());
        ObjectStore store = realm.store;
        RealmList<E> source = list;
        Comparator<Object> order = sortPath == null ? null : comparator(sortPath, sortOrder);
        return () -> {
            List<E> rows = new ArrayList<>();
            for (Object row : source != null ? new ArrayList<Object>(source.items) : store.rows(clazz)) {
                if (!(row instanceof RealmObject && ((RealmObject) row).realm$deleted) && condition.test(row)) {
                    rows.add((E) row);
                }
            }
            if (order != null) {
                rows.sort(order);
            }
            return rows;
        };
    }

    private static Predicate<Object> compile(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        for (List<Predicate<Object>> conditions : group) {
            alternatives.add(new ArrayList<>(conditions));
        }
        return row -> alternatives.stream().anyMatch(all -> all.stream().allMatch(condition -> condition.test(row)));
    }

    private static Comparator<Object> comparator(Field[] path, Sort order) {
        Comparator<Object> comparator = (a, b) -> compare(first(ObjectStore.values(a, path)), first(ObjectStore.values(b, path)));
        return order == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return isIntegral(a) && isIntegral(b) ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Strings are ordered by String.compareTo over all characters, while Realm documents its
        // string sorting as covering only the Latin character sets, leaving other text unsorted.
        return ((Comparable) a).compareTo(b);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(Object number) {
        return !(number instanceof Double || number instanceof Float);
    }

    private static String fold(String value, Case casing) {
        // Every Unicode letter is lower-cased here, while Realm's Case.INSENSITIVE matching covers
        // only Latin-1 characters, so non-Latin text can match here and not in Realm.
        return casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }
}
