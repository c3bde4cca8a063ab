// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

/**
 * Casing of a string match; the app only asks for INSENSITIVE.
 */
public enum Case {
    INSENSITIVE
}
