package com.netease.bimdesk.ui.view.vholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Row for an approval task. Compact mode (parent tag 1 or 2) never shows the unread tip.
 */
public class ApproveMessageVHolder extends BaseItemHolder {

    private boolean compact = false;

    @BindView(R.id.tv_title)
    TextView mTitile;

    @BindView(R.id.tv_status)
    TextView mStatus;

    @BindView(R.id.iv_tip)
    ImageView mTip;

    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;

    @BindView(R.id.operate)
    TextView mOperate;

    @BindView(R.id.tv_user_name)
    TextView mUserName;

    ApproveTaskDTO approveTask;
    private int tagType;

    public ApproveMessageVHolder(ViewGroup parent, BimRepository bimRepository) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.approve_message_view_holder, parent, false), bimRepository);
        ButterKnife.bind(this, itemView);
        // The parent tag, when set, must be an Integer, because the cast unboxes it. Any value
        // other than 1 or 2 leaves compact mode off.
        if (parent.getTag() != null) {
            tagType = (int) parent.getTag();
            if (tagType == 1 || tagType == 2) {
                compact = true;
            }
        }
    }

    @Override
    public void bindItem(Visitable data) {
        approveTask = (ApproveTaskDTO) data;

        if (approveTask != null) {
            mTitile.setText(approveTask.getPrsTitle() != null ? approveTask.getPrsTitle() : "");
            mOperate.setText(approveTask.getPrsExp() != null ? approveTask.getPrsExp() : "");

            if (!TextUtils.isEmpty(approveTask.getStartUser().getAltDisplayName())) {
                mUserName.setText(approveTask.getStartUser().getAltDisplayName());
            }

            mUserAvator.setDefaultShowOneWord(true);
            mUserAvator.setUserInfo(approveTask.getStartUser().getUserPhoto(), approveTask.getStartUser().getAltDisplayName());

            // Both badges are hidden first because holders are recycled. Without this, a previous
            // task's badge would stay on screen.
            mStatus.setVisibility(View.GONE);
            mTip.setVisibility(View.GONE);

            // Status 0 shows only the tip, and only for an unchecked task (flag 0) outside compact
            // mode. Statuses 1 to 3 show a coloured badge instead.
            if (approveTask.getPrsStatus() == 0) {
                if (approveTask.getFinishCheckFlag() == 0 && !compact) {
                    mTip.setVisibility(View.VISIBLE);
                }
            } else {
                mStatus.setVisibility(View.VISIBLE);
                if (approveTask.getPrsStatus() == 1) {
                    mStatus.setText("全通过");
                    mStatus.setBackgroundResource(R.drawable.approve_status_bg_green);
                } else if (approveTask.getPrsStatus() == 2) {
                    mStatus.setText("不通过");
                    mStatus.setBackgroundResource(R.drawable.approve_status_bg_red);
                } else if (approveTask.getPrsStatus() == 3) {
                    mStatus.setText("已撤回");
                    mStatus.setBackgroundResource(R.drawable.approve_status_bg_yello);
                }
            }

            bindApproveClick(approveTask, tagType);
        }
    }

    @Override
    protected void onItemClicked() {
        // Marks the bound task as checked, so a later rebind of the same object keeps the tip
        // hidden.
        approveTask.setFinishCheckFlag(1);
        mTip.setVisibility(View.GONE);
    }

}
