// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

/** Base of stored classes; Realm stores their public fields. */
public abstract class RealmObject {
}
