/*
 * Standalone operation contract: progress percent, messages, tips, resource display, a detail call
 * with four strings, and confirm, cancel and destroy callbacks.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface ResourceOperationView {

    void showProgress(int percent);

    void showMessage(String info);

    void showResource(ResourcesDTO resource);

    /**
     * showEmpty is a boxed Integer, so it may be null.
     */
    void showMessageWithCode(String msg, String info, Integer showEmpty);

    void showDetail(String path, String url, String project, String id);

    void showResourceWithFlag(ResourcesDTO resources, boolean flag);

    void showTip(String info);

    void hideTip();

    void clearState();

    void refreshState();

    void onConfirm();

    void onCancel();

    void onDestroy();
}
