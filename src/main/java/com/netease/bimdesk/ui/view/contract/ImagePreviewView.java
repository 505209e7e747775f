/*
 * Image preview contract: it shows an UploadWrapperPO list and an ImagePreviewBO list with a
 * current index, and exposes an Android Context to its caller.
 */
package com.netease.bimdesk.ui.view.contract;

import android.content.Context;

import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;

import java.util.ArrayList;
import java.util.List;

public interface ImagePreviewView extends BaseView {

    /**
     * 显示上传列表
     */
    void showUploadList(List<UploadWrapperPO> data);

    void showImagePreviews(ArrayList<ImagePreviewBO> list, int curIndex);

    Context getContext();
}
