// Realm annotation-processor output for AppInfoPO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface AppInfoPORealmProxyInterface {
    String realmGet$versionCode();
    void realmSet$versionCode(String value);
    String realmGet$primaryKey();
    void realmSet$primaryKey(String value);
}
