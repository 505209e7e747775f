/*
 * Holds a member status, user id and contact details, has no setters, and exposes getters only for
 * name, photo and phone.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class ApproveDrawInfoDTO implements Serializable {
  private int memStatus;
  private String userId;
  private String trueName;
  private String userPhoto;
  private String userTel;

  public ApproveDrawInfoDTO(int memStatus, String userId, String trueName,
                            String userPhoto, String userTel) {
    this.memStatus = memStatus;
    this.userId = userId;
    this.trueName = trueName;
    this.userPhoto = userPhoto;
    this.userTel = userTel;
  }

  public final String getTrueName() {
    return this.trueName;
  }

  public final String getUserPhoto() {
    return this.userPhoto;
  }

  public final String getUserTel() {
    return this.userTel;
  }

  /**
   * Each set bit in n2 swaps one argument for its default: 1 sets memStatus to 0, and 2, 4, 8 and
   * 16 set userId, trueName, userPhoto and userTel to null. The no-arg constructor passes 31,
   * which sets all five bits, so every field is 0 or null.
   */
  public ApproveDrawInfoDTO(int n, String string, String string2, String string3,
                            String string4, int n2, DefaultConstructorMarker defaultConstructorMarker) {
    this((n2 & 1) != 0 ? 0 : n,
        (n2 & 2) != 0 ? null : string,
        (n2 & 4) != 0 ? null : string2,
        (n2 & 8) != 0 ? null : string3,
        (n2 & 16) != 0 ? null : string4);
  }

  public ApproveDrawInfoDTO() {
    this(0, null, null, null, null, 31, null);
  }
}
