// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
