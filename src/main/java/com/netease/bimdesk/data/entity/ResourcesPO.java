/*
 * Holds one file or folder resource as a Realm database record, joining project, version, job and
 * model ids with names, timestamps, counts, status codes and links to users, roles and other
 * resources. Plain getters and setters read and write each field. Only generatePrimaryKey writes
 * the key, and it builds the key from four of the id fields, so those ids must be set before it is
 * called. The paths and childrenResources lists hold further ResourcesPO records, so one record
 * can point to other stored resources. lastOptUser, deleteUser, resRole and resourceFollows link
 * to records of other types.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm store each instance as a row and manage its linked objects and
 * lists. Serializable lets an instance be written whole through Java serialization, including the
 * records it links to.
 */
public class ResourcesPO extends RealmObject implements IPrimaryKeyObject, Serializable {

    /**
     * Realm tells records apart by this key. It has no setter and is filled only by
     * generatePrimaryKey, so two objects built from the same four ids get the same key and Realm
     * treats them as the same row.
     */
    @PrimaryKey
    private String primaryKey;
    /**
     * 模型数据id
     */
    private String prsId;
    /**
     * 版本
     */
    private Integer versionId;
    /**
     * 所属项目id
     */
    private String prjId;

    /**
     * 任务id
     */
    private String jobId;
    /**
     * 所属项目名
     */
    private String prjTitle;
    /**
     * 资源id
     */
    private String resId;
    /**
     * 创建者id
     */
    private String authorId;
    /**
     * 创建时间
     */
    private long createTs;
    /**
     * 最后修改时间
     */
    private long modifyTs;
    /**
     * 删除时间
     */
    private long deleteTs;
    /**
     * 过期时间
     */
    private long expiredTs;
    /**
     * 资源名称
     */
    private String resName;
    /**
     * The colour is kept as a plain String, and no format is enforced on it here.
     */
    private String resColor;
    /**
     * 资源排序
     */
    private int resOrd;
    /**
     * 资源类型
     */
    private int resType;
    /**
     * 云静态地址
     */
    private String resImage;
    /**
     * 资源扩展名
     */
    private String resExtension;
    /**
     * 父节点id
     */
    private String pResId;
    /**
     * 项目根节点
     */
    private String rootResId;
    /**
     * 该资源文件夹下文件的个数
     */
    private int childFileCnt;
    /**
     * 该文件夹下文件夹的个数
     */
    private int childFolderCnt;
    /**
     * 资源状态
     */
    private int resStatus;
    /**
     * 项目状态
     */
    private int _prjStatus;
    private String _appUserId;//登录用户的Id
    /**
     * 路径
     */
    private String path;
    /**
     * 资源可访问链接，如：文件路径
     */
    private String webUrl;
    /**
     * 该资源相对于根资源的深度
     */
    private int deep;
    /**
     * 资源预览状态
     */
    private int previewStatus;
    /**
     * 审核状态
     */
    private int antispamStatus;
    /**
     * 资源预览所需的类型
     */
    private int previewType;
    /**
     * 模型名称
     */
    private String prsTitle;

    /**
     * 是否共享
     */
    private boolean isShared;
    /**
     * 资源大小
     */
    private double resSize;
    /**
     * 资源路径 一个资源可能有多个路径
     */
    private RealmList<ResourcesPO> paths;
    /**
     * 子资源
     */
    private RealmList<ResourcesPO> childrenResources;
    /**
     * 最后操作人
     */
    private UserPO lastOptUser;

    /**
     * 成员权限
     */
    private ResRolePO resRole;

    /**
     * 删除人
     */
    private UserPO deleteUser;

    /**
     * 多人共享列表
     */
    private RealmList<FollowUserPO> resourceFollows;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records back.
     * Every field then starts at its default: null, 0 or false.
     */
    public ResourcesPO() {
    }

    public String getPrsId() {
        return prsId;
    }

    public void setPrsId(String prsId) {
        this.prsId = prsId;
    }

    /**
     * Returns the boxed Integer, which is null when no version was set. Unboxing it into an int at
     * the caller throws NullPointerException in that case.
     */
    public Integer getVersionId() {
        return versionId;
    }

    public String getPrjTitle() {
        return prjTitle;
    }

    public void setPrjTitle(String prjTitle) {
        this.prjTitle = prjTitle;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public UserPO getLastOptUser() {
        return lastOptUser;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * The boolean field is named isShared, so the accessor pair is isShared() to read it and
     * setShared(...) to write it.
     */
    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public void setLastOptUser(UserPO lastOptUser) {
        this.lastOptUser = lastOptUser;
    }

    public UserPO getDeleteUser() {
        return deleteUser;
    }

    public void setDeleteUser(UserPO deleteUser) {
        this.deleteUser = deleteUser;
    }

    public double getResSize() {
        return resSize;
    }

    public void setResSize(double resSize) {
        this.resSize = resSize;
    }

    public String getPrsTitle() {
        return prsTitle;
    }

    public void setPrsTitle(String prsTitle) {
        this.prsTitle = prsTitle;
    }

    public int getPreviewStatus() {
        return previewStatus;
    }

    public void setPreviewStatus(int previewStatus) {
        this.previewStatus = previewStatus;
    }

    public int getPreviewType() {
        return previewType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    /**
     * Each entry is a link to another stored ResourcesPO rather than a string. The field comment
     * says one resource may sit on several paths, and each of those paths is a record of its own.
     */
    public RealmList<ResourcesPO> getPaths() {
        return paths;
    }

    public void setPaths(RealmList<ResourcesPO> paths) {
        this.paths = paths;
    }

    /**
     * Child resources are held as links to stored ResourcesPO records. On a new object that Realm
     * does not manage, this returns null until a list is set.
     */
    public RealmList<ResourcesPO> getChildrenResources() {
        return childrenResources;
    }

    public void setChildrenResources(
            RealmList<ResourcesPO> childrenResources) {
        this.childrenResources = childrenResources;
    }

    public RealmList<FollowUserPO> getResourceFollows() {
        return resourceFollows;
    }

    public void setResourceFollows(RealmList<FollowUserPO> resourceFollows) {
        this.resourceFollows = resourceFollows;
    }

    public int getAntispamStatus() {
        return antispamStatus;
    }

    public void setAntispamStatus(int antispamStatus) {
        this.antispamStatus = antispamStatus;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public long getExpiredTs() {
        return expiredTs;
    }

    public void setExpiredTs(long expiredTs) {
        this.expiredTs = expiredTs;
    }

    public long getModifyTs() {
        return modifyTs;
    }

    public void setModifyTs(long modifyTs) {
        this.modifyTs = modifyTs;
    }

    public long getDeleteTs() {
        return deleteTs;
    }

    public void setDeleteTs(long deleteTs) {
        this.deleteTs = deleteTs;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public String getResColor() {
        return resColor;
    }

    public void setResColor(String resColor) {
        this.resColor = resColor;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(final String resName) {
        this.resName = resName;
    }

    public int getResOrd() {
        return resOrd;
    }

    public void setResOrd(int resOrd) {
        this.resOrd = resOrd;
    }

    public int getResStatus() {
        return resStatus;
    }

    public void setResStatus(int resStatus) {
        this.resStatus = resStatus;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getRootResId() {
        return rootResId;
    }

    public void setRootResId(String rootResId) {
        this.rootResId = rootResId;
    }

    public String getResImage() {
        return resImage;
    }

    public void setResImage(String resImage) {
        this.resImage = resImage;
    }

    public String getResExtension() {
        return resExtension;
    }

    public void setResExtension(String resExtension) {
        this.resExtension = resExtension;
    }

    public ResRolePO getResRole() {
        return resRole;
    }

    public void setResRole(ResRolePO resRole) {
        this.resRole = resRole;
    }

    /**
     * The accessor names keep the lower-case p of the field pResId, so they are getpResId and
     * setpResId rather than getPResId.
     */
    public String getpResId() {
        return pResId;
    }

    public void setpResId(final String pResId) {
        this.pResId = pResId;
    }

    public int getChildFileCnt() {
        return childFileCnt;
    }

    public void setChildFileCnt(int childFileCnt) {
        this.childFileCnt = childFileCnt;
    }

    public int getChildFolderCnt() {
        return childFolderCnt;
    }

    public void setChildFolderCnt(int childFolderCnt) {
        this.childFolderCnt = childFolderCnt;
    }

    /**
     * The leading underscore in _prjStatus and _appUserId carries over into the names of their
     * accessors.
     */
    public int get_prjStatus() {
        return _prjStatus;
    }

    public void set_prjStatus(int _prjStatus) {
        this._prjStatus = _prjStatus;
    }

    public String get_appUserId() {
        return _appUserId;
    }

    public void set_appUserId(String _appUserId) {
        this._appUserId = _appUserId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns null on a new object until generatePrimaryKey has run. Afterwards it does not follow
     * later changes to the four ids, so generatePrimaryKey must run again after any of them
     * changes.
     */
    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Joins the four ids with no separator, and Java string concatenation writes a null id as the
     * text null. For example, prjId p1, resId r2, jobId null and prsId m3 give the key p1r2nullm3.
     */
    public void generatePrimaryKey() {
        this.primaryKey = prjId + resId + jobId + prsId;
    }
}
