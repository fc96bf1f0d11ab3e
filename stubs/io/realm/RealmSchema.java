// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class RealmSchema {
    private final JSONObject tables;

    RealmSchema(JSONObject tables) {
        this.tables = tables;
    }

    /** The stored class of that simple name, or null when none is stored. */
    public RealmObjectSchema get(String className) {
        JSONArray rows = tables.optJSONArray(className);
        return rows == null ? null : new RealmObjectSchema(className, rows);
    }
}
