// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

/**
 * Base class of the stored models.
 */
public abstract class RealmObject {
}
