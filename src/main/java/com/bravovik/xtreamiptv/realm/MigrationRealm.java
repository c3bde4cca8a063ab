package com.bravovik.xtreamiptv.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Schema migration for iptv_list.realm. Version 1 is the first schema, so there is no older one
 * to move data from yet; each later schema version adds its step here.
 */
public class MigrationRealm implements RealmMigration {

    /**
     * The body is empty, so a call leaves both the schema and the data as they are.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
