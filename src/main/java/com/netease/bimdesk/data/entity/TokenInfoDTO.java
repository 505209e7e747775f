/*
 * Holds an access token, its expiry and a refresh token, and can be passed between Android
 * components as a Parcel or Java-serialized. writeToParcel and the Parcel constructor must handle
 * the three strings in the same order.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TokenInfoDTO implements Parcelable,Serializable{

    private String accessToken;
    private String expireTs;
    private String refreshToken;

    public String getAccessToken(){
        return accessToken;
    }

    public String getRefreshToken(){
        return refreshToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        dest.writeString(this.expireTs);
        dest.writeString(this.refreshToken);
    }

    public TokenInfoDTO() {
    }

    protected TokenInfoDTO(Parcel in) {
        this.accessToken = in.readString();
        this.expireTs = in.readString();
        this.refreshToken = in.readString();
    }

    /**
     * Lets Android rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<TokenInfoDTO> CREATOR = new Creator<TokenInfoDTO>() {

        @Override
        public TokenInfoDTO createFromParcel(Parcel source) {
            return new TokenInfoDTO(source);
        }

        @Override
        public TokenInfoDTO[] newArray(int size) {
            return new TokenInfoDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
