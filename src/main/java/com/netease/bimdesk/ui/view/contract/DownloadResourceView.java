/*
 * Resource content view that also shows a DownloadResInfoPO and a list of BaseVO items.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public interface DownloadResourceView extends ResourceContentView {

    /**
     * Each helper casts the view to IResourceView and calls the matching
     * IResourceView.DefaultImpls method, so the implementing object must also be an IResourceView
     * or the cast throws ClassCastException.
     */
    final class DownloadResourceViewDefaults {
        public static void defaultHideEmpty(DownloadResourceView view) {
            IResourceView.DefaultImpls.hideEmptyView((IResourceView)view);
        }

        public static void defaultHideError(DownloadResourceView view) {
            IResourceView.DefaultImpls.hideErrorView((IResourceView)view);
        }

        public static void defaultHideInitial(DownloadResourceView view) {
            IResourceView.DefaultImpls.hideInitial((IResourceView)view);
        }
    }

    void showDownloadInfo(DownloadResInfoPO data);

    /**
     * The wildcard lets callers pass a list of any BaseVO subtype.
     */
    void showBaseList(List<? extends BaseVO> list);
}
