/*
 * Serializable bundle of the project id, parent folder id, a permission flag, the project name and
 * the parent folder name; BaseVO returns it as the payload of a NEW_FOLDER row.
 */
package com.netease.bimdesk.ui.vo;

import java.io.Serializable;

public class CreateNewFolderVO implements Serializable {
    private String mPrjId;
    private String mParentId;
    /**
     * Read through isGranted and false until setGranted is called.
     */
    private boolean mGranted;
    private String projectName;//加载加号所在的项目的名称
    private String pathName;//上一层文件夹的名字

    public String getPrjId() {
        return mPrjId;
    }

    public void setPrjId(String prjId) {
        mPrjId = prjId;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public boolean isGranted() {
        return mGranted;
    }

    public void setGranted(boolean granted) {
        mGranted = granted;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }
}
