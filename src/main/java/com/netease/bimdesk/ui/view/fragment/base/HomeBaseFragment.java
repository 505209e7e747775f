package com.netease.bimdesk.ui.view.fragment.base;

import android.view.View;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.ProcessUtils;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.qiyukf.unicorn.api.Unicorn;

public abstract class HomeBaseFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug("HomeFragment:" + ProcessUtils.getProcessName(getContext()));
        if (Unicorn.getUnreadCount() <= 0 && !AppInfo.getInstance().isShowSettingRedTip()) {
            updateRedTipVisibility(false);
        } else {
            updateRedTipVisibility(false);
        }
    }

    /**
     * Showing the tip is unconditional. Hiding it is refused while Unicorn reports unread messages
     * or AppInfo asks for the setting tip.
     */
    public void updateRedTipVisibility(boolean visibility) {
        if (getRedTipView() == null) {
            return;
        }
        if (visibility) {
            getRedTipView().setVisibility(View.VISIBLE);
        } else {
            if (Unicorn.getUnreadCount() > 0) {
                return;
            }
            if (AppInfo.getInstance().isShowSettingRedTip()) {
                return;
            }
            getRedTipView().setVisibility(View.GONE);
        }
    }

    /**
     * This may return null, and every update is then skipped.
     */
    public abstract View getRedTipView();

}
