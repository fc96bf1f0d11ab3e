// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmObjectSchema {
    private final String className;
    private final JSONArray rows;

    RealmObjectSchema(String className, JSONArray rows) {
        this.className = className;
        this.rows = rows;
    }

    /** Gives every stored object the field with its type's default value (false, 0 or null). */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        Object value = fieldType == boolean.class ? Boolean.FALSE : fieldType.isPrimitive() ? (Object) 0 : JSONObject.NULL;
        try {
            // With no stored rows, a duplicate field passes; Realm throws.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.has(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
                row.put(fieldName, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
