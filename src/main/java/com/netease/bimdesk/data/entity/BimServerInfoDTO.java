/*
 * Carries BIM server connection details between Android components as a Parcelable: a server
 * string, the is2d and useDomain flags, poid, token and service id. writeToParcel and the Parcel
 * constructor form a pair that must write and read the same fields in the same order and types.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BimServerInfoDTO implements Parcelable {
    private String server;
    private boolean is2d;
    private boolean useDomain;
    private int poid;
    private String token;
    private String serviceId;

    public String getServer() {
        return server;
    }

    public boolean getUseDomain() {
        return useDomain;
    }

    public int getPoid() {
        return poid;
    }

    public String getToken() {
        return token;
    }

    public String getServiceId() {
        return serviceId;
    }

    public BimServerInfoDTO() {
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.server);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.is2d ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useDomain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.poid);
        dest.writeString(this.token);
        dest.writeString(this.serviceId);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later value, so a string would be read where an int was written.
     */
    protected BimServerInfoDTO(Parcel in) {
        this.server = in.readString();
        this.is2d = in.readByte() != 0;
        this.useDomain = in.readByte() != 0;
        this.poid = in.readInt();
        this.token = in.readString();
        this.serviceId = in.readString();
    }

    /**
     * Android calls this to rebuild an instance from a Parcel and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<BimServerInfoDTO> CREATOR = new Parcelable.Creator<BimServerInfoDTO>() {
        @Override
        public BimServerInfoDTO createFromParcel(Parcel source) {
            return new BimServerInfoDTO(source);
        }

        @Override
        public BimServerInfoDTO[] newArray(int size) {
            return new BimServerInfoDTO[size];
        }
    };
}
