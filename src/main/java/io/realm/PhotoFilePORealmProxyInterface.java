// Realm annotation-processor output for PhotoFilePO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface PhotoFilePORealmProxyInterface {
    String realmGet$primaryKey();
    void realmSet$primaryKey(String value);
    String realmGet$localPath();
    void realmSet$localPath(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$prjId();
    void realmSet$prjId(String value);
    String realmGet$pResId();
    void realmSet$pResId(String value);
}
