/*
 * Carries an app version record that can be passed between Android components as a Parcelable and
 * also Java-serialized. Its description field holds JSON with title and desc properties, and
 * getTitle and getDesc each parse that JSON again with a new Gson on every call. writeToParcel and
 * the Parcel constructor form a pair that must handle the eight fields in the same order with the
 * same types.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.netease.bimdesk.util.StringUtils;

import java.io.Serializable;

public class AppVersionDTO implements Parcelable, Serializable {

  private String id;
  private String platform;
  private String version;
  private String description;
  private String link;
  private int forced;
  private long createTs;
  private long modifyTs;

  public String getDescription() {
    return description;
  }

  public String getLink() {
    return link;
  }

  public int getForced() {
    return forced;
  }

  /**
   * Returns null when description is empty or parses to null. Malformed JSON makes Gson throw, and
   * nothing here catches it. Example: a description of {"title":"A","desc":"B"} gives "A".
   */
  public String getTitle() {
    String description = getDescription();
    if (StringUtils.isEmpty(description)) {
      return null;
    }
    String title = null;
    UpdateJson json = new Gson().fromJson(description, UpdateJson.class);
    if (json != null) {
      title = json.getTitle();
    }
    return title;
  }

  /**
   * Same parsing as getTitle but returns the desc property, so calling both parses the description
   * twice.
   */
  public String getDesc() {
    String description = getDescription();
    if (StringUtils.isEmpty(description)) {
      return null;
    }
    String desc = null;
    UpdateJson json = new Gson().fromJson(description, UpdateJson.class);
    if (json != null) {
      desc = json.getDesc();
    }
    return desc;
  }

  /**
   * description 字段中的 JSON 内容
   */
  private class UpdateJson {

    private String title;
    private String desc;

    public String getTitle() {
      return title;
    }

    public String getDesc() {
      return desc;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order is five strings, then one int, then two longs. The Parcel constructor reads them
   * back in exactly this sequence, and any mismatch shifts every later field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.platform);
    dest.writeString(this.version);
    dest.writeString(this.description);
    dest.writeString(this.link);
    dest.writeInt(this.forced);
    dest.writeLong(this.createTs);
    dest.writeLong(this.modifyTs);
  }

  public AppVersionDTO() {
  }

  protected AppVersionDTO(Parcel in) {
    this.id = in.readString();
    this.platform = in.readString();
    this.version = in.readString();
    this.description = in.readString();
    this.link = in.readString();
    this.forced = in.readInt();
    this.createTs = in.readLong();
    this.modifyTs = in.readLong();
  }

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<AppVersionDTO> CREATOR = new Parcelable.Creator<AppVersionDTO>() {
    @Override
    public AppVersionDTO createFromParcel(Parcel source) {
      return new AppVersionDTO(source);
    }

    @Override
    public AppVersionDTO[] newArray(int size) {
      return new AppVersionDTO[size];
    }
  };
}
