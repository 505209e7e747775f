/*
 * One approver's entry in an approval's progress: the user, an approval status code, a
 * registered-user flag and a comment. Like ApproveProcessInfoDTO, it reports its view type through
 * a ViewTypeVisitor, and equals, hashCode and toString all cover the four fields.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ApproveProcessSpeedDTO implements Visitable, Serializable {
  private UserDTO userInfo;
  private int approveStatus;
  private boolean regUser;
  private String comment;

  /**
   * Passes mask 15, so every argument is replaced. approveStatus becomes -1, not the 0 written
   * here, regUser becomes false, and userInfo and comment become null.
   */
  public ApproveProcessSpeedDTO() {
    this(null, 0, false, null, 15, null);
  }

  public ApproveProcessSpeedDTO(UserDTO userInfo, int n, boolean bl, String string) {
    this.userInfo = userInfo;
    this.approveStatus = n;
    this.regUser = bl;
    this.comment = string;
  }

  public final UserDTO getUserInfo() {
    return this.userInfo;
  }

  public final int getApproveStatus() {
    return this.approveStatus;
  }

  public final boolean isRegUser() {
    return this.regUser;
  }

  public final String getComment() {
    return this.comment;
  }

  @Override
  public int accept(ViewTypeVisitor typeFactory) {
    return typeFactory.getViewType(this);
  }

  /**
   * Bit 1 nulls userInfo, bit 2 sets approveStatus to -1, bit 4 sets regUser to false and bit 8
   * nulls comment. Arguments whose bit is clear pass through unchanged.
   */
  public ApproveProcessSpeedDTO(UserDTO userDTO, int n, boolean bl, String string, int n2, DefaultConstructorMarker defaultConstructorMarker) {
    this((n2 & 1) != 0 ? null : userDTO,
        (n2 & 2) != 0 ? -1 : n,
        (n2 & 4) != 0 ? false : bl,
        (n2 & 8) != 0 ? null : string);
  }

  @Override
  public boolean equals(Object object) {
    if (this != object) {
      if (!(object instanceof ApproveProcessSpeedDTO)) {
        return false;
      }
      ApproveProcessSpeedDTO approveProcessSpeedDTO = (ApproveProcessSpeedDTO)object;
      // approveStatus and regUser are compared as primitives. userInfo and comment go through
      // Intrinsics.areEqual, which treats two nulls as equal.
      if (!Intrinsics.areEqual(this.userInfo, approveProcessSpeedDTO.userInfo) || this.approveStatus != approveProcessSpeedDTO.approveStatus || this.regUser != approveProcessSpeedDTO.regUser || !Intrinsics.areEqual((Object)this.comment, (Object)approveProcessSpeedDTO.comment)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    UserDTO userInfo = this.userInfo;
    int n = 0;
    int n2 = userInfo != null ? userInfo.hashCode() : 0;
    int n3 = this.approveStatus;
    boolean bl = this.regUser;
    int n4 = bl ? 1 : 0;
    String n5 = this.comment;
    if (n5 != null) {
      n = n5.hashCode();
    }
    // The fields fold with multiplier 31, with null counting as 0 and regUser as 1 or 0. For the
    // no-arg instance: ((0*31 + -1)*31 + 0)*31 + 0 = -961.
    return ((n2 * 31 + n3) * 31 + n4) * 31 + n;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ApproveProcessSpeedDTO(userInfo=");
    stringBuilder.append(this.userInfo);
    stringBuilder.append(", approveStatus=");
    stringBuilder.append(this.approveStatus);
    stringBuilder.append(", regUser=");
    stringBuilder.append(this.regUser);
    stringBuilder.append(", comment=");
    stringBuilder.append(this.comment);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
