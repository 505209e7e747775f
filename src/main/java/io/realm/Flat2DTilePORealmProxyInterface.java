// Realm annotation-processor output for Flat2DTilePO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface Flat2DTilePORealmProxyInterface {
    String realmGet$flatId();
    int realmGet$level();
    String realmGet$param();
    String realmGet$parentId();
    int realmGet$status();
    String realmGet$userId();
    int realmGet$x();
    int realmGet$y();
    void realmSet$flatId(String value);
    void realmSet$level(int value);
    void realmSet$param(String value);
    void realmSet$parentId(String value);
    void realmSet$status(int value);
    void realmSet$userId(String value);
    void realmSet$x(int value);
    void realmSet$y(int value);
}
