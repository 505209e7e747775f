// Stands in for Realm Java 3.x io.realm.RealmMigration (the Realm runtime is not served and loads only on Android).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
