/*
 * Holds an approval type id and its numeric type, which is read through getApvType.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class ApproveTypeInfoDTO implements Serializable {

  private String apvId;
  private int apvType;

  public int getApvType() {
    return apvType;
  }
}
