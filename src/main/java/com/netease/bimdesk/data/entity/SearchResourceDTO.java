/*
 * Carries the fields of one search hit: resource, project and parent ids and names, status codes,
 * owner, version and icon data. It declares no accessors. It takes part in a visitor scheme that
 * the list adapter uses to choose view types.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import java.io.Serializable;

public class SearchResourceDTO implements Visitable, Serializable {
    private String resId;
    private String prjId;
    private String prjTitle;
    private String pResId;
    private String pResName;
    private int resType;
    private int previewStatus;
    private int antispamStatus;
    private int previewType;
    private long modifyTs;
    private String path;
    private String resName;
    private double childFileSize;
    private int prjStatus;
    private String userId;
    private String trueName;
    private String currentPoid;
    private String currentJobId;
    private String fileExtension;
    private String mobileBigFileIcon;
    private String mobileSmallFileIcon;
    private int currentVersion;
    private String userPhoto;

    /**
     * Passes itself to the visitor and returns whatever view type number that visitor's
     * getViewType gives for this object.
     */
    @Override
    public int accept(final ViewTypeVisitor visitor) {
        return visitor.getViewType(this);
    }
}
