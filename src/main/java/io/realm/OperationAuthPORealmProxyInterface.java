// Realm annotation-processor output for OperationAuthPO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface OperationAuthPORealmProxyInterface {
    boolean realmGet$copy();
    boolean realmGet$delete();
    boolean realmGet$move();
    void realmSet$copy(boolean value);
    void realmSet$delete(boolean value);
    void realmSet$move(boolean value);
}
