package com.netease.bimdesk.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 标签数据实体类
 */
public class LabelDTO implements Serializable, Comparable {

    /**
     * Labels sort only by discussIndex, through compareTo and compareByDiscussIndex.
     */
    public static final String POINT = "point";
    /**
     * 主键 ID
     */
    private String discussId;
    /**
     * 标签显示标号
     */
    private Integer discussIndex;
    /**
     * 标签内容
     */
    private String discussContent;
    /**
     * 用户信息
     */
    private UserDTO commitUser;
    private ResourcesDTO resource;
    private long createTs;
    private long modifyTs;
    private String noteType;
    /**
     * @某些人
     */
    private List<UserDTO> atMemberInfos;
    private String prjId;
    private ProjectDetailDTO projectInfo;
    private UserDTO modifyUser;
    private String resId;
    private int versionId;
    private String snapshotImg;
    private String bimData;
    private int commentCount;

    /**
     * Returns a negative integer, zero, or a positive integer as this object is less than, equal to,
     * or greater than the specified object.
     *
     * @throws NullPointerException if the specified object is null
     * @throws ClassCastException   if the specified object's type prevents it
     *                              from being compared to this object.
     */
    @Override
    public int compareTo(Object another) {
        // Comparable is used as a raw type, so the argument comes in as Object and is cast.
        // Anything that is not a LabelDTO throws ClassCastException here.
        return compareByDiscussIndex((LabelDTO) another);
    }

    /**
     * @return Return the id of project.
     */
    public String getPrjId() {
        return prjId;
    }

    /**
     * @return Return the id of resource that this label belongs to.
     */
    public String getResId() {
        return resId;
    }

    /**
     * @return Return the versionId of resource that this label belongs to
     */
    public int getVersionId() {
        return versionId;
    }

    /**
     * @return Return the Label ID.
     */
    public String getDiscussId() {
        return discussId;
    }

    /**
     * @return Return the url of snapshot image.
     */
    public String getSnapshotImg() {
        return snapshotImg;
    }

    /**
     * @return Return the label content.
     */
    public String getDiscussContent() {
        return discussContent;
    }

    /**
     * @return Return the user who committed this label.
     */
    public UserDTO getCommitUser() {
        return commitUser;
    }

    /**
     * @return 获取标签创建时间
     */
    public long getCreateTs() {
        return createTs;
    }

    /**
     * @return 标签所在的资源
     */
    public ResourcesDTO getResource() {
        return resource;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /***
     * 获得@的成员
     * @return List<UserDTO>
     */
    public List<UserDTO> getAtMemberInfos() {
        return this.atMemberInfos;
    }

    /**
     * @return Return the extra data of bim model.
     */
    public String getBimData() {
        return bimData;
    }

    /**
     * @return Return the label serial number
     */
    public Integer getDiscussIndex() {
        return this.discussIndex;
    }

    /**
     * Compares this object to the specified object to determine their
     * relative order.
     *
     * @param another the object to compare to this instance.
     * @return a negative integer if this instance is less than {@code another};
     * a positive integer if this instance is greater than
     * {@code another}; 0 if this instance has the same order as
     * {@code another}.
     */
    public int compareByDiscussIndex(LabelDTO another) {

        // Both labels need a non-null discussIndex: the < comparison unboxes it and throws
        // NullPointerException on null. Example: indexes 3 and 5 give -1, 5 and 3 give 1.
        if (this.discussIndex < another.discussIndex) {
            return -1;
        }
        // equals compares values. == on two Integer objects compares references and can be false
        // for equal numbers outside the small cached range.
        if (this.discussIndex.equals(another.discussIndex)) {
            return 0;
        }
        return 1;
    }
}
