/*
 * Carries a mobile-view flag and a preview address between Android components as a Parcelable,
 * with a getter and setter for each. Fields go into the parcel flag first, then address, and the
 * Parcel constructor reads them back in that same order.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResOnlineViewerDTO implements Parcelable {

    private boolean mobileView;
    private String previewAddr;

    public boolean getMobileView() {
        return mobileView;
    }
    public void setMobileView(boolean mobileView) {
        this.mobileView = mobileView;
    }

    public String getPreviewAddr() {
        return previewAddr;
    }

    public void setPreviewAddr(String previewAddr) {
        this.previewAddr = previewAddr;
    }

    public ResOnlineViewerDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so the flag travels as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.mobileView ? (byte) 1 : (byte) 0);
        dest.writeString(this.previewAddr);
    }

    protected ResOnlineViewerDTO(Parcel in) {
        // Any nonzero byte reads back as true, so only a written 0 restores false.
        this.mobileView = in.readByte() != 0;
        this.previewAddr = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances and arrays of this type.
     */
    public static final Parcelable.Creator<ResOnlineViewerDTO> CREATOR =
        new Creator<ResOnlineViewerDTO>() {
            @Override
            public ResOnlineViewerDTO createFromParcel(Parcel source) {
                return new ResOnlineViewerDTO(source);
            }

            @Override
            public ResOnlineViewerDTO[] newArray(int size) {
                return new ResOnlineViewerDTO[size];
            }
        };
}
