/*
 * Realm migration hook used by DataManager's configuration. It logs the old and new version
 * numbers and, on any upgrade, adds a boolean isProfi field to RatingScore.
 */
package model;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        Log.i("mig", "hereeee");
        Log.i("mig", Long.toString(oldVersion));
        Log.i("mig", Long.toString(newVersion));

        // Adds the isProfi field; failures (e.g. field already present) are ignored
        if (oldVersion < newVersion) {
            try {
                schema.get("RatingScore").addField("isProfi", boolean.class);
            }catch (Exception e){}
        }
    }
}
