// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

/**
 * The store as a migration sees it; the app's migration reads nothing from it.
 */
public class DynamicRealm {
}
