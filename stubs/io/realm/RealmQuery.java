// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the fields of one class, all of which a row must meet. A field name may be a
 * dotted path through list fields ("liveModels.name"): the row matches when any element does.
 */
public class RealmQuery<E> {

    final Realm realm;
    final Realm.Store store;
    final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.store = realm.store;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return where(field, v -> !Objects.equals(v, value));
    }

    /** Substring match; Case.INSENSITIVE is the only casing the app asks for. */
    public RealmQuery<E> contains(String field, String value, Case casing) {
        String key = value.toLowerCase(Locale.ROOT);
        return where(field, v -> v != null && v.toString().toLowerCase(Locale.ROOT).contains(key));
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return where(field, list::contains);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return where(field, v -> v != null && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows that match now, in insertion order. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (Object row : store.rows(type)) {
            if (conditions.stream().allMatch(c -> c.test(row))) {
                rows.add((E) row);
            }
        }
        return rows;
    }

    private RealmQuery<E> where(String path, Predicate<Object> test) {
        conditions.add(row -> values(row, path).stream().anyMatch(test));
        return this;
    }

    /** The values at the end of a path; list fields on the way are flattened, null links dropped. */
    private static List<Object> values(Object row, String path) {
        List<Object> values = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object value : values) {
                if (value == null) {
                    continue;
                }
                Object read = read(value, name);
                if (read instanceof List) {
                    next.addAll((List<?>) read);
                } else {
                    next.add(read);
                }
            }
            values = next;
        }
        return values;
    }

    private static Object read(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + row.getClass().getSimpleName());
    }
}
