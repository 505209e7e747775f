/*
 * Holds a resource name, version id and resource id as three strings and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * order (resName, versionId, resId), because a parcel stores no field names. Only resName has a
 * getter; the other two fields are filled only when the object is read from a parcel.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RenameInfoDTO implements Parcelable {
    private String resName;
    private String versionId;
    private String resId;

    public RenameInfoDTO() {
    }

    public String getResName() {
        return resName;
    }

    @Override public String toString() {
        return "RenameInfoDTO{" +
            "resName='" + resName + '\'' +
            ", versionId='" + versionId + '\'' +
            ", resId='" + resId + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resName);
        dest.writeString(this.versionId);
        dest.writeString(this.resId);
    }

    protected RenameInfoDTO(Parcel in) {
        this.resName = in.readString();
        this.versionId = in.readString();
        this.resId = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * calls the protected Parcel constructor, so it reads fields in the order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<RenameInfoDTO> CREATOR = new Creator<RenameInfoDTO>() {
        @Override
        public RenameInfoDTO createFromParcel(Parcel source) {
            return new RenameInfoDTO(source);
        }

        @Override
        public RenameInfoDTO[] newArray(int size) {
            return new RenameInfoDTO[size];
        }
    };
}
