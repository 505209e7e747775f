/*
 * Combines the progress list, the draw information and the approval detail into one item for the
 * adapter2 view-type scheme. accept hands the item to a ViewTypeVisitor, which returns its view
 * type. equals and hashCode are built from the three fields. ApproveDrawInfoDTO and
 * ApproveDetailDTO declare no equals of their own, so those two fields compare by reference.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * 审批详情接口的UI数据
 */

public final class ApproveProcessInfoDTO implements Visitable, Serializable {
  private List<ApproveProcessSpeedDTO> speeds;
  private ApproveDrawInfoDTO apvDrawInfo;
  private ApproveDetailDTO prsInfo;

  public ApproveProcessInfoDTO(List<ApproveProcessSpeedDTO> list,
                               ApproveDrawInfoDTO approveDrawInfoDTO,
                               ApproveDetailDTO approveDetailDTO) {
    this.speeds = list;
    this.apvDrawInfo = approveDrawInfoDTO;
    this.prsInfo = approveDetailDTO;
  }

  public final List<ApproveProcessSpeedDTO> getSpeeds() {
    return this.speeds;
  }

  public final ApproveDrawInfoDTO getApvDrawInfo() {
    return this.apvDrawInfo;
  }

  public final ApproveDetailDTO getPrsInfo() {
    return this.prsInfo;
  }

  @Override
  public int accept(ViewTypeVisitor typeFactory) {
    return typeFactory.getViewType(this);
  }

  /**
   * Bits 1, 2 and 4 of n replace speeds, apvDrawInfo and prsInfo with null. The no-arg constructor
   * passes 7, so all three fields start null.
   */
  public ApproveProcessInfoDTO(List list, ApproveDrawInfoDTO approveDrawInfoDTO, ApproveDetailDTO approveDetailDTO, int n,
                               DefaultConstructorMarker defaultConstructorMarker) {
    this((n & 1) != 0 ? null : (List<ApproveProcessSpeedDTO>) list,
        (n & 2) != 0 ? null : approveDrawInfoDTO,
        (n & 4) != 0 ? null : approveDetailDTO);
  }

  public ApproveProcessInfoDTO() {
    this(null, null, null, 7, null);
  }

  @Override
  public boolean equals(Object object) {
    // The identity test comes first, so an object always equals itself. Otherwise an object of
    // another type gives false, and the three fields are compared with Intrinsics.areEqual, which
    // treats two nulls as equal.
    if (this != object) {
      if (!(object instanceof ApproveProcessInfoDTO)) {
        return false;
      }
      ApproveProcessInfoDTO approveProcessInfoDTO = (ApproveProcessInfoDTO)object;
      if (!Intrinsics.areEqual(this.speeds, approveProcessInfoDTO.speeds) || !Intrinsics.areEqual(this.apvDrawInfo, approveProcessInfoDTO.apvDrawInfo) || !Intrinsics.areEqual(this.prsInfo, approveProcessInfoDTO.prsInfo)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<ApproveProcessSpeedDTO> list = this.speeds;
    int n = 0;
    // Standard 31-multiplier combination with null fields counting as 0: hash = (h(speeds)*31 +
    // h(apvDrawInfo))*31 + h(prsInfo). With all fields null the result is 0. It uses the same
    // three fields as equals, so equal objects get equal hashes.
    int n2 = (list != null ? list.hashCode() : 0) * 31;
    ApproveDrawInfoDTO approveDrawInfoDTO = this.apvDrawInfo;
    n2 = (n2 + (approveDrawInfoDTO != null ? approveDrawInfoDTO.hashCode() : 0)) * 31;
    ApproveDetailDTO approveDetailDTO = this.prsInfo;
    if (approveDetailDTO != null) {
      n = approveDetailDTO.hashCode();
    }
    return n2 + n;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ApproveProcessInfoDTO(speeds=");
    stringBuilder.append(this.speeds);
    stringBuilder.append(", apvDrawInfo=");
    stringBuilder.append(this.apvDrawInfo);
    stringBuilder.append(", prsInfo=");
    stringBuilder.append(this.prsInfo);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
