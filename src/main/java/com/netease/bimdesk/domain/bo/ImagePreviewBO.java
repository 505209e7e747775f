/*
 * Carries the identifiers needed to preview one resource as an image: project, resource, version,
 * display name and uri. It can cross Android component boundaries as a Parcel or be written by
 * Java serialization. The Parcel form depends on writeToParcel and CREATOR using one fixed field
 * order.
 */
package com.netease.bimdesk.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImagePreviewBO implements Parcelable, Serializable {

  private String prjId;
  private String resId;
  private Integer versionId;
  private String resName;
  private String uri;

  public String getPrjId() {
    return prjId;
  }

  public void setPrjId(final String prjId) {
    this.prjId = prjId;
  }

  public String getResId() {
    return resId;
  }

  public void setResId(final String resId) {
    this.resId = resId;
  }

  public Integer getVersionId() {
    return versionId;
  }

  public void setVersionId(final Integer versionId) {
    this.versionId = versionId;
  }

  public String getResName() {
    return resName;
  }

  public void setResName(final String resName) {
    this.resName = resName;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(final String uri) {
    this.uri = uri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(prjId);
    dest.writeString(resId);
    // versionId must be non-null before parceling, because it is unboxed to an int here. After a
    // round trip it always comes back as a non-null Integer.
    dest.writeInt(versionId);
    dest.writeString(resName);
    dest.writeString(uri);
  }

  public static final Creator<ImagePreviewBO> CREATOR =
      new Creator<ImagePreviewBO>() {
        @Override
        public ImagePreviewBO createFromParcel(final Parcel in) {
          // Fields are read in exactly the order writeToParcel wrote them, since a Parcel carries
          // no field names. A new field must go at the same position in both methods.
          ImagePreviewBO obj = new ImagePreviewBO();
          obj.prjId = in.readString();
          obj.resId = in.readString();
          obj.versionId = in.readInt();
          obj.resName = in.readString();
          obj.uri = in.readString();
          return obj;
        }

        @Override
        public ImagePreviewBO[] newArray(final int size) {
          return new ImagePreviewBO[size];
        }
      };


}
