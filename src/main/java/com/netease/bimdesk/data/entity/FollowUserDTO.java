/*
 * Carries a followed user's profile and project fields and moves them between Android components,
 * either as a Parcelable or through Java serialization. writeToParcel and the protected Parcel
 * constructor form a pair. The constructor reads back exactly the values the writer emits, in the
 * same order. CREATOR exposes that constructor to the framework. The other members are plain
 * accessors over the fields.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 跟随用户实体类
 */
public class FollowUserDTO implements Parcelable, Serializable {

    private String trueName;
    private String userPhotoThum;
    private String userEmail;
    private String postTitle;
    private String prjId;
    private String userId;
    private String resId;
    private int followed;
    private String userPhoto;
    private String userTel;
    private int isOwner;

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserPhotoThum() {
        return userPhotoThum;
    }

    public void setUserPhotoThum(String userPhotoThum) {
        this.userPhotoThum = userPhotoThum;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trueName);
        dest.writeString(this.userPhotoThum);
        dest.writeString(this.userEmail);
        dest.writeString(this.postTitle);
        dest.writeString(this.prjId);
        dest.writeString(this.userId);
        dest.writeString(this.resId);
        dest.writeString(this.userTel);
        dest.writeString(this.userPhoto);
        // isOwner goes before followed. Swapping these two writes without swapping the reads would
        // silently exchange the two values, since both are ints and no error is raised.
        dest.writeInt(isOwner);
        dest.writeInt(this.followed);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public FollowUserDTO() {
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR. It reads each value in the
     * writer's order: userTel, then userPhoto, then isOwner, then followed.
     */
    protected FollowUserDTO(Parcel in) {
        this.trueName = in.readString();
        this.userPhotoThum = in.readString();
        this.userEmail = in.readString();
        this.postTitle = in.readString();
        this.prjId = in.readString();
        this.userId = in.readString();
        this.resId = in.readString();
        this.userTel = in.readString();
        this.userPhoto = in.readString();
        isOwner = in.readInt();
        this.followed = in.readInt();
    }

    /**
     * The Android framework finds this static field by its name when it unparcels the class.
     * newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<FollowUserDTO> CREATOR = new Creator<FollowUserDTO>() {
        @Override
        public FollowUserDTO createFromParcel(Parcel source) {
            return new FollowUserDTO(source);
        }

        @Override
        public FollowUserDTO[] newArray(int size) {
            return new FollowUserDTO[size];
        }
    };

    @Override
    public String toString() {
        return "FollowUserDTO{" +
                "trueName='" + trueName + '\'' +
                ", userPhotoThum='" + userPhotoThum + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", postTitle='" + postTitle + '\'' +
                ", prjId='" + prjId + '\'' +
                ", userId='" + userId + '\'' +
                ", resId='" + resId + '\'' +
                ", userTel='" + userTel + '\'' +
                ", isOwner=" + isOwner +
                ", followed=" + followed +
                '}';
    }
}
