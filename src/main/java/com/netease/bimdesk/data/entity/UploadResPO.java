/*
 * Realm record of one file saved for upload, linking a project (ID and title) and a resource
 * version to a local path, save time, selection flag and owning app user. The primary key is built
 * from the project, resource and version, so generatePrimaryKey must run after those three are set
 * and before the record is stored.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * 上传文件信息
 */

public class UploadResPO extends RealmObject implements IPrimaryKeyObject, Serializable {

    /**
     * 主键：prjId + resId + versionId
     */
    @PrimaryKey
    private String primaryKey;

    @Required
    private Integer versionId;

    @Required
    private String prjId;//项目id

    @Required
    private String prjTitle;//项目名称

    @Required
    private String resId;

    @Required
    private String resName;

    private String path;//文件路径

    private long savedTs;//保存时间

    /**
     * 是否选中
     */
    private boolean isSelected;

    private int fileNameNum;

    @Required
    private String _appUserId;

    public UploadResPO() {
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

    public String getPrjTitle() {
        return prjTitle;
    }

    public void setPrjTitle(String prjTitle) {
        this.prjTitle = prjTitle;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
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

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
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

    public long getSavedTs() {
        return savedTs;
    }

    public void setSavedTs(long savedTs) {
        this.savedTs = savedTs;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public void generatePrimaryKey() {
        primaryKey = prjId + resId + versionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadResPO)) {
            return false;
        }
        UploadResPO tmp = (UploadResPO) obj;
        if (!prjId.equals(tmp.getPrjId())) {
            return false;
        }
        if (!resId.equals(tmp.getResId())) {
            return false;
        }
        if (!prjTitle.equals(tmp.getPrjTitle())) {
            return false;
        }
        if (!resName.equals(tmp.getResName())) {
            return false;
        }
        // Path comparison allows null: two null paths match, but a null path and a non-null path
        // do not.
        if (path == null ? tmp.getPath() != null : !path.equals(tmp.getPath())) {
            return false;
        }
        return true;
    }
}
