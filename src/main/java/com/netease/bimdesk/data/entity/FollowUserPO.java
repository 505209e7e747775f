/*
 * Stores a followed user's fields as a Realm database object that can also travel in an Android
 * Parcel. It has the DTO's fields except the full photo URL. Its parcel layout is therefore eight
 * strings followed by isOwner and followed. writeToParcel and the protected Parcel constructor
 * must keep the same order, and CREATOR links that constructor to the framework.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * 跟随用户的数据库实体
 */
public class FollowUserPO extends RealmObject implements Parcelable {

    private String trueName;
    private String userPhotoThum;
    private String userEmail;
    private String postTitle;
    private String prjId;
    private String userId;
    private String resId;
    private int followed;
    private int isOwner;
    private String userTel;

    /**
     * Realm requires a public no-argument constructor so that it can create instances of stored
     * objects.
     */
    public FollowUserPO() {
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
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

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhotoThum() {
        return userPhotoThum;
    }

    public void setUserPhotoThum(String userPhotoThum) {
        this.userPhotoThum = userPhotoThum;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order fixes the binary layout, and the matching reads are in the Parcel constructor
     * below. The layout has one string fewer than FollowUserDTO's, so a parcel written by one
     * class cannot be read by the other's CREATOR.
     */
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
        dest.writeInt(this.isOwner);
        dest.writeInt(this.followed);
    }

    /**
     * Protected, so callers go through CREATOR. It reads each value back in write order, with the
     * two ints last.
     */
    protected FollowUserPO(Parcel in) {
        this.trueName = in.readString();
        this.userPhotoThum = in.readString();
        this.userEmail = in.readString();
        this.postTitle = in.readString();
        this.prjId = in.readString();
        this.userId = in.readString();
        this.resId = in.readString();
        this.userTel = in.readString();
        this.isOwner = in.readInt();
        this.followed = in.readInt();
    }

    /**
     * The framework looks up this field by name. newArray only allocates an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<FollowUserPO> CREATOR = new Parcelable.Creator<FollowUserPO>() {
        @Override
        public FollowUserPO createFromParcel(Parcel source) {
            return new FollowUserPO(source);
        }

        @Override
        public FollowUserPO[] newArray(int size) {
            return new FollowUserPO[size];
        }
    };
}
