/*
 * Holds an upload status, one of four negative codes, together with a count. A new instance starts
 * at status 0, which matches none of the codes, until setStatus is called.
 */
package com.netease.bimdesk.domain.bo;

public class UploadStatusBO {

  public static final int OK = -1;
  public static final int WAITING = -2;
  public static final int DOING = -3;
  public static final int FAILURE = -4;

  private int mStatus;
  private int mCount;

  public int getStatus() {
    return mStatus;
  }

  public void setStatus(int status) {
    this.mStatus = status;
  }

  public int getCount() {
    return mCount;
  }

  public void setCount(int count) {
    this.mCount = count;
  }
}
