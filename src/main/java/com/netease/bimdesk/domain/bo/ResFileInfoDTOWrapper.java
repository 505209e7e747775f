/*
 * Pairs a resource entry with a download state code taken from the constants below, and offers
 * checks for three of those states; PAUSED has no check of its own.
 */
package com.netease.bimdesk.domain.bo;

import com.netease.bimdesk.data.entity.ResourcesDTO;

public class ResFileInfoDTOWrapper {

  public static final int DOWNLOADING = 1;
  public static final int PAUSED = 2;
  public static final int FINISHED = 3;
  public static final int UN_INITIALIZE = -1;

  public ResourcesDTO mResFileInfoDTO;
  /**
   * Starts at 0, which matches none of the constants, so all three checks return false until a
   * state is assigned.
   */
  public int mState;

  public boolean isFinished() {
    return mState == FINISHED;
  }

  public boolean isUnInitialized() {
    return mState == UN_INITIALIZE;
  }

  public boolean isDownloading() {
    return mState == DOWNLOADING;
  }
}
