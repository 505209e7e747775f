// Realm annotation-processor output for ProjectMemberInfoPO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

public interface ProjectMemberInfoPORealmProxyInterface {
    String realmGet$primaryKey();
    void realmSet$primaryKey(String value);
    String realmGet$userTag();
    void realmSet$userTag(String value);
    String realmGet$prjId();
    void realmSet$prjId(String value);
    int realmGet$starYn();
    void realmSet$starYn(int value);
    long realmGet$starTs();
    void realmSet$starTs(long value);
    String realmGet$nickName();
    void realmSet$nickName(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    long realmGet$applicationTs();
    void realmSet$applicationTs(long value);
    long realmGet$approvalTs();
    void realmSet$approvalTs(long value);
    long realmGet$leaveTs();
    void realmSet$leaveTs(long value);
    int realmGet$roleCd();
    void realmSet$roleCd(int value);
    int realmGet$memStatus();
    void realmSet$memStatus(int value);
}
