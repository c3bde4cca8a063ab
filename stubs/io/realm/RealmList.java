// Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: an in-memory database.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model; it holds the linked rows themselves.
 */
public class RealmList<E> extends ArrayList<E> {
}
