// Realm annotation-processor output for ProjectDetailPO (the accessors its proxy and the entity share), written by hand like the
// *RealmProxy classes beside it.
package io.realm;

import com.netease.bimdesk.data.entity.AuthorPO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoPO;

public interface ProjectDetailPORealmProxyInterface {
    /**
     * author links to an AuthorPO, which has no primary key, so copying an unmanaged author
     * through AuthorPORealmProxy.copyOrUpdate adds a new row rather than matching an existing
     * author.
     */
    AuthorPO realmGet$author();
    void realmSet$author(AuthorPO value);
    String realmGet$enpId();
    void realmSet$enpId(String value);
    /**
     * The int and long accessors cannot carry null, unlike the String and link ones, so an absent
     * value must still be some number.
     */
    int realmGet$prjStatus();
    void realmSet$prjStatus(int value);
    int realmGet$freezeStatus();
    void realmSet$freezeStatus(int value);
    int realmGet$isSample();
    void realmSet$isSample(int value);
    String realmGet$primaryKey();
    void realmSet$primaryKey(String value);
    String realmGet$prjId();
    void realmSet$prjId(String value);
    String realmGet$prjTitle();
    void realmSet$prjTitle(String value);
    String realmGet$prjLabel();
    void realmSet$prjLabel(String value);
    String realmGet$prjDesc();
    void realmSet$prjDesc(String value);
    String realmGet$prjNotice();
    void realmSet$prjNotice(String value);
    int realmGet$prjColor();
    void realmSet$prjColor(int value);
    /**
     * authorId is a plain String beside the author link; these accessors do not keep it and the
     * author's userId in step.
     */
    String realmGet$authorId();
    void realmSet$authorId(String value);
    String realmGet$prjImg();
    void realmSet$prjImg(String value);
    String realmGet$prjImgThum();
    void realmSet$prjImgThum(String value);
    String realmGet$teamId();
    void realmSet$teamId(String value);
    long realmGet$createTs();
    void realmSet$createTs(long value);
    long realmGet$archiveTs();
    void realmSet$archiveTs(long value);
    long realmGet$modifyTs();
    void realmSet$modifyTs(long value);
    long realmGet$deleteTs();
    void realmSet$deleteTs(long value);
    long realmGet$capacity();
    void realmSet$capacity(long value);
    long realmGet$memberCount();
    void realmSet$memberCount(long value);
    long realmGet$prjTypeId();
    void realmSet$prjTypeId(long value);
    long realmGet$prjTypeEndTs();
    void realmSet$prjTypeEndTs(long value);
    String realmGet$shortUrl();
    void realmSet$shortUrl(String value);
    String realmGet$qrCodeUrl();
    void realmSet$qrCodeUrl(String value);
    long realmGet$prjType();
    void realmSet$prjType(long value);
    /**
     * memberInfo links to a ProjectMemberInfoPO, which has its own primaryKey accessor.
     */
    ProjectMemberInfoPO realmGet$memberInfo();
    void realmSet$memberInfo(ProjectMemberInfoPO value);
    String realmGet$_appUserId();
    void realmSet$_appUserId(String value);
    int realmGet$_orderInDb();
    void realmSet$_orderInDb(int value);
}
