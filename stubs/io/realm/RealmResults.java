// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * A live query result: it re-runs its query whenever the store has changed, so a list returned
 * earlier shows later writes and deletes. Iteration walks a snapshot.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        if (query.realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        long now = query.store.version();
        if (rows == null || now != version) {
            rows = query.run();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        query.store.delete(query.type, current);
        return !current.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        List<E> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        query.store.delete(query.type, current.subList(0, 1));
        return true;
    }
}
