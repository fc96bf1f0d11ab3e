// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

public class RealmConfiguration {
    String name = "default.realm";
    long schemaVersion;
    RealmMigration migration;

    public static class Builder {
        private final RealmConfiguration config = new RealmConfiguration();

        public Builder name(String name) {
            // Keeps a null or empty name; Realm throws.
            config.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            config.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            config.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return config;
        }
    }
}
