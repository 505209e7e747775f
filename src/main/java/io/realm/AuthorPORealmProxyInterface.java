// Realm annotation-processor output for AuthorPO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface AuthorPORealmProxyInterface {
    String realmGet$trueName();
    String realmGet$userId();
    String realmGet$userPhoto();
    String realmGet$userTel();
    void realmSet$trueName(String value);
    void realmSet$userId(String value);
    void realmSet$userPhoto(String value);
    void realmSet$userTel(String value);
}
