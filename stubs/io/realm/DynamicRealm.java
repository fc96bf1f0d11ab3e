// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

/** The stored data of a Realm being migrated, seen through its schema. */
public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(realm.data.optJSONObject("tables"));
    }
}
