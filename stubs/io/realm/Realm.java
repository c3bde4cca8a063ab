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
    private static Context context;

    private final Store store;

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
        return new Realm(store);
    }

    /** Writes are applied as they happen, so a transaction only marks where they end. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        store.changed();
    }

    /** The store stays open for the other handles on it. */
    public void close() {
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type);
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
