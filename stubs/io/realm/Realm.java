// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One handle on a store. Stores live in memory, one per database file path, for the life of the
 * process; writes are applied at once and every handle on the same path sees them.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    /** As in Realm, a thread gets the same instance of a store again until it is closed as often as it was got. */
    private static final ThreadLocal<Map<Store, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static Context context;

    final Store store;
    private int references;
    private boolean closed;
    private Map<Class<?>, List<Object>> beforeTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        Realm.context = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before opening a Realm");
        }
        String path = new File(context.getFilesDir(), configuration.name).getAbsolutePath();
        Store store;
        synchronized (STORES) {
            store = STORES.get(path);
            if (store == null) {
                store = new Store(configuration.schemaVersion);
                STORES.put(path, store);
            }
        }
        synchronized (store) {
            if (store.schemaVersion < configuration.schemaVersion && configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(), store.schemaVersion, configuration.schemaVersion);
                store.schemaVersion = configuration.schemaVersion;
            }
        }
        Realm realm = OPEN.get().computeIfAbsent(store, Realm::new);
        realm.references++;
        return realm;
    }

    /** Writes are applied as they happen; a transaction keeps the tables as they were, for a cancel. */
    public void beginTransaction() {
        beforeTransaction = store.tables();
    }

    public void commitTransaction() {
        beforeTransaction = null;
        store.changed();
    }

    public boolean isInTransaction() {
        return beforeTransaction != null;
    }

    /** Takes back the rows added or deleted since beginTransaction (not field changes of older rows). */
    public void cancelTransaction() {
        store.restore(beforeTransaction);
        beforeTransaction = null;
    }

    /** The last close on a thread closes its instance: results from it can no longer be read. */
    public void close() {
        if (--references == 0) {
            closed = true;
            OPEN.get().remove(store);
        }
    }

    boolean isClosed() {
        return closed;
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Adds a new row; it is kept by reference, so later setter calls on it are stored too. */
    public <E> E createObject(Class<E> type) {
        try {
            E row = type.getDeclaredConstructor().newInstance();
            store.add(type, row);
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /** The rows of every class, and a version that changes on each write. */
    static final class Store {
        private final Map<Class<?>, List<Object>> tables = new HashMap<>();
        private long schemaVersion;
        private long version;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        synchronized long version() {
            return version;
        }

        synchronized void changed() {
            version++;
        }

        synchronized List<Object> rows(Class<?> type) {
            List<Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        synchronized Map<Class<?>, List<Object>> tables() {
            Map<Class<?>, List<Object>> copy = new HashMap<>();
            tables.forEach((type, rows) -> copy.put(type, new ArrayList<>(rows)));
            return copy;
        }

        synchronized void restore(Map<Class<?>, List<Object>> copy) {
            tables.clear();
            tables.putAll(copy);
            version++;
        }

        synchronized void add(Class<?> type, Object row) {
            tables.computeIfAbsent(type, k -> new ArrayList<>()).add(row);
            version++;
        }

        synchronized void delete(Class<?> type, Collection<?> rows) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(rows);
            List<Object> table = tables.get(type);
            if (table != null && table.removeIf(gone::contains)) {
                version++;
            }
        }
    }
}
