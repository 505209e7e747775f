/*
 * Models one project resource, file or folder, as parsed by Gson: ids, owners, timestamps, tree
 * links, preview and antispam state, and the user's role on it. Permission checks pass resRole's
 * role code to StatusFlags and return false when resRole is null. Path helpers build
 * slash-separated display strings from prjTitle and path. checkPageModePermission depends on the
 * mode given to setPageMode, so that must be set first. The clone helpers make shallow copies that
 * share lists and the role object with the original.
 */
package com.netease.bimdesk.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.bimdesk.common.PreviewExtensions;
import com.netease.bimdesk.data.rules.ResourceChecks;
import com.netease.bimdesk.domain.util.StatusFlags;

import java.io.Serializable;
import java.util.List;

public class ResourcesDTO implements Serializable, Cloneable {

    /**
     * Divisor for raw timestamps. getCreateTs and getModifyTs divide on read, so both fields hold
     * raw values. For example, 15000000 becomes 1500.
     */
    public static final long NaNO_2_MILLI = 10000L;
    public static final int MAX_RESNAME_LEN = 40;
    /**
     * hasDownloadOnlyRole compares this against roleId, not against the role code the other checks
     * use.
     */
    private static final int PERMISSION_DOWN_ROLE_ID = 6;
    private String prjId;
    private String resId;
    private String authorId;
    /**
     * Parsed from "localCreateTs" and stored raw; getCreateTs applies the division.
     */
    @SerializedName(value = "localCreateTs") private long createTs;
    private long expiredTs;
    private UserDTO lastOptUser;
    @SerializedName(value = "localModifyTs") private long modifyTs;
    private UserDTO deleteUser;
    private long deleteTs;
    private int deep;
    /**
     * Cleared to null on the copy by cloneWithoutChildren, along with childrenResources.
     */
    private List<ResourcesDTO> paths;
    private String resColor;
    private boolean isShared;
    private String resName;
    private int resOrd;
    private int resStatus;
    private int resType;
    private String rootResId;
    private String resImage;
    private String resExtension;
    private double resSize; // 资源大小

    /** 是否选择 */
    private boolean isSelected;

    private int fileNameNum;
    private Integer versionId;//版本ID
    private String prjTitle;//项目名称
    private String jobId; // 任务id

    private String prsId; // 组织id
    private String prsTitle; // 组织名称

    private String webUrl; // 网页访问地址
    /**
     * Together with previewStatus, this decides isPreviewReady; a type of -1 means not ready even
     * when the status is 1.
     */
    private int previewType;// 预览类型
    private int previewStatus;// 预览状态
    /**
     * isAntispamBlocked is true only when this holds 2.
     */
    private int antispamStatus;

    private String pResId;
    private String pResName;
    /**
     * When null, every can-check returns false, isReadOnlyRole returns true, and canEdit depends
     * only on ResourceChecks.
     */
    private ResRoleDTO resRole;
    /**
     * Slash-separated segments under the project title; getFullPath and getParentPath append them
     * after "/" + prjTitle + "/".
     */
    private String path;
    private String signature;

    private List<ResourcesDTO> childrenResources;
    private List<FollowUserDTO> resourceFollows;
    private int childFileCnt;
    private int childFolderCnt;
    private int _prjStatus;

    private String _appUserId;
    /**
     * Defaults to 0, which matches no case in checkPageModePermission, so that check returns true
     * until a mode is set.
     */
    private int _pageMode;
    private long savedTs;

    /**
     * Only setParentPath and isParentPath read or write this flag; it is unrelated to the string
     * that getParentPath computes.
     */
    private boolean mIsParentPath;

    public String getPrsId() {
        return prsId;
    }

    public void setPrsId(String prsId) {
        this.prsId = prsId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getFileNameNum() {
        return fileNameNum;
    }

    public void setFileNameNum(int fileNameNum) {
        this.fileNameNum = fileNameNum;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public String getPrjTitle() {
        return prjTitle;
    }

    public void setPrjTitle(String prjTitle) {
        this.prjTitle = prjTitle;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public UserDTO getLastOptUser() {
        return lastOptUser;
    }

    public void setLastOptUser(UserDTO lastOptUser) {
        this.lastOptUser = lastOptUser;
    }

    public UserDTO getDeleteUser() {
        return deleteUser;
    }

    public void setDeleteUser(UserDTO deleteUser) {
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

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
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
        // Integer division truncates, so a raw 15009999 also reads as 1500.
        return createTs / NaNO_2_MILLI;
    }

    /**
     * Stores its argument unchanged, so a round trip setCreateTs(getCreateTs()) loses the factor
     * of 10000.
     */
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
        return modifyTs / NaNO_2_MILLI;
    }

    /**
     * Like setCreateTs, this stores a raw value that getModifyTs later divides by 10000.
     */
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

    public List<ResourcesDTO> getPaths() {
        return paths;
    }

    public void setPaths(List<ResourcesDTO> paths) {
        this.paths = paths;
    }

    public String getResColor() {
        return resColor;
    }

    public void setResColor(String resColor) {
        this.resColor = resColor;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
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

    public ResRoleDTO getResRole() {
        return resRole;
    }

    public void setResRole(ResRoleDTO resRole) {
        this.resRole = resRole;
    }

    public String getPResId() {
        return pResId;
    }

    public void setPResId(String pResId) {
        this.pResId = pResId;
    }

    public String getPResName() {
        return pResName;
    }

    public List<ResourcesDTO> getChildrenResources() {
        return childrenResources;
    }

    public void setChildrenResources(List<ResourcesDTO> childrenResources) {
        this.childrenResources = childrenResources;
    }

    public List<FollowUserDTO> getResourceFollows() {
        return resourceFollows;
    }

    public void setResourceFollows(List<FollowUserDTO> resourceFollows) {
        this.resourceFollows = resourceFollows;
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

    public int getPrjStatus() {
        return _prjStatus;
    }

    public void setPrjStatus(int prjStatus) {
        this._prjStatus = prjStatus;
    }

    public String getAppUserId() {
        return _appUserId;
    }

    public void setAppUserId(String appUserId) {
        this._appUserId = appUserId;
    }

    public long getSavedTs() {
        return savedTs;
    }

    public void setSavedTs(long savedTs) {
        this.savedTs = savedTs;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 是否可以下载
     */
    public Boolean canDownload() {
        // Returns a boxed Boolean that is never null here, because the expression is a primitive
        // boolean that is autoboxed. checkPageModePermission unboxes it.
        return resRole != null && StatusFlags.canDownload(resRole.getRoleCd());
    }

    /**
     * 是否可以预览
     */
    public boolean canPreview() {
        return resRole != null && StatusFlags.canPreview(resRole.getRoleCd());
    }

    /**
     * 是否可以上传
     */
    public boolean canUpload() {
        return resRole != null && StatusFlags.canUpload(resRole.getRoleCd());
    }

    /**
     * 是否可以新建
     */
    public boolean canCreate() {
        return resRole != null && StatusFlags.canCreate(resRole.getRoleCd());
    }

    /**
     * 是否可以删除
     */
    public boolean canDelete() {
        return resRole != null && StatusFlags.canDelete(resRole.getRoleCd());
    }

    /**
     * 是否可以移动
     */
    public boolean canMove() {
        return resRole != null && StatusFlags.canMove(resRole.getRoleCd());
    }

    public boolean hasDownloadOnlyRole() {
        return resRole != null && resRole.getRoleId() == PERMISSION_DOWN_ROLE_ID;
    }

    /**
     * 是否可以重命名
     */
    public boolean canRename() {
        return resRole != null && StatusFlags.canRename(resRole.getRoleCd());
    }

    public boolean isManageable() {
        return resRole != null && StatusFlags.isManageable(resRole.getRoleCd());
    }

    public boolean canEdit() {
        // Either source grants edit: ResourceChecks' verdict on this resource, or the role code.
        // With a null resRole, only ResourceChecks can make this true.
        if (ResourceChecks.isEditable(this) || (resRole != null && StatusFlags.canEdit(resRole.getRoleCd()))) {
            return true;
        }
        return false;
    }

    public boolean isPreviewableExtension() {
        // Looks up the stored extension exactly as it is, with no trimming or case change here, so
        // it must match an entry in PreviewExtensions.extensions as written.
        return resExtension != null && PreviewExtensions.extensions.contains(resExtension);
    }

    public boolean isPreviewReady() {
        // For example, status 1 with type 2 is ready, while status 1 with type -1, or status 0
        // with any type, is not.
        return previewStatus == 1 && previewType != -1;
    }

    public boolean isReadOnlyRole() {
        // A missing role counts as read-only, and so does roleId 5.
        if (resRole == null || resRole.getRoleId() == 5) {
            return true;
        }
        return false;
    }

    public ResourcesDTO cloneResource() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the copy shares paths, childrenResources,
        // resourceFollows, resRole and the user objects with the original.
        return (ResourcesDTO) super.clone();
    }

    public void setPageMode(int pageMode) {
        this._pageMode = pageMode;
    }

    /** 不复制子资源 */
    public ResourcesDTO cloneWithoutChildren() {
        // If cloning throws, the stack trace is printed and null is returned, so callers must
        // handle a null result rather than an exception.
        ResourcesDTO clone = null;
        try {
            clone = cloneResource();
            // 清空子资源列表
            clone.setChildrenResources((List) null);
            clone.setPaths((List) null);
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public boolean checkPageModePermission() {
        boolean hasPermission = true;
        // Mode 1 tests download, 2 tests create and 3 tests upload. Any other value, including the
        // default 0, leaves the result true.
        switch (_pageMode) {
            case 1:
                hasPermission = canDownload();
                break;
            case 2:
                hasPermission = canCreate();
                break;
            case 3:
                hasPermission = canUpload();
                break;
            default:
        }
        return hasPermission;
    }

    /**
     * Delegates to cloneResource, so clone() and cloneResource() give the same shallow copy.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return cloneResource();
    }

    public boolean isFolder() {
        return resType == 3;
    }

    public String getFullPath() {
        String title = getPrjTitle();
        String path = getPath();
        // Example: prjTitle "P" and path "a/b" give "/P/a/b/". A null path gives "/P/", and a null
        // title yields "/null/". split drops trailing empty strings, so "a/b/" gives the same
        // result, but an empty path gives "/P//".
        String fullPath = "/" + title + "/";
        if (path != null) {
            String[] paths = path.split("/");
            if (paths != null) {
                for (String temp : paths) {
                    fullPath = fullPath + temp + "/";
                }
            }
        }
        return fullPath;
    }

    public String getParentPath() {
        String title = getPrjTitle();
        String path = getPath();
        String fullPath = "/" + title + "/";
        if (path != null) {
            String[] paths = path.split("/");
            if (paths != null) {
                // Stops one segment short, so "a/b" gives "/P/a/" and a single segment "a" gives
                // "/P/". Because split drops trailing empty strings, "a/b/" also gives "/P/a/".
                for (int i = 0; i < paths.length - 1; i++) {
                    String temp = paths[i];
                    fullPath = fullPath + temp + "/";
                }
            }
        }
        return fullPath;
    }

    public boolean isAntispamBlocked() {
        return 2 == antispamStatus;
    }

    public boolean isInfoIncomplete() {
        // TextUtils.isEmpty treats null and "" as empty, so one missing field out of the five is
        // enough. A whitespace-only value counts as present.
        return TextUtils.isEmpty(prjId)
            || TextUtils.isEmpty(resId)
            || TextUtils.isEmpty(prjTitle)
            || TextUtils.isEmpty(resName)
            || TextUtils.isEmpty(path);
    }

    /**
     * Takes a boolean and sets only the flag; the path field and getParentPath's result are left
     * unchanged.
     */
    public void setParentPath(boolean isParentPath) {
        this.mIsParentPath = isParentPath;
    }

    public boolean isParentPath() {
        return mIsParentPath;
    }
}
