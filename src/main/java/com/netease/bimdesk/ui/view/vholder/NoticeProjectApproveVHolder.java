package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Shows a project join request. The approve button appears only while the notice is unread.
 */
public class NoticeProjectApproveVHolder extends BaseItemHolder {
    NoticesMessageDTO message;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.operate)
    TextView mOperate;
    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(R.id.tv_approve_member)
    TextView mApproveBtn;
    @BindView(R.id.date)
    TextView mDate;

    public NoticeProjectApproveVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_approve_member, parent, false), repository);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Visitable visitable) {
        message = (NoticesMessageDTO) visitable;
        if (message != null) {
            if (message.getContent() != null) {
                NoticesMessageDTO.ContentObj contentObj = message.getContentObj();
                if (!TextUtils.isEmpty(contentObj.getOperator().getDisplayName())){
                    mUserName.setText(contentObj.getOperator().getDisplayName());
                } else {
                    mUserName.setText("");
                }
                bindApproveContent(contentObj,message.isRead());
                mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(),contentObj.getOperator().getDisplayName());
            }

            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }
            bindNoticeClick(message);
        }
    }

    private void bindApproveContent(NoticesMessageDTO.ContentObj contentObj, boolean isRead) {
        SpannableStringBuilder contentBody = new SpannableStringBuilder();

        // Only 100101 produces text. Any other event type gives an empty action text.
        String bodyText = "";
        switch (contentObj.getEventType()){
            // a member asked to join the project
            case 100101:
                bodyText = itemView.getResources().getString(R.string.notice_member_join_project, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
        }

        contentBody.append(Html.fromHtml(bodyText));

        // Reset first and grey after. This order also decides whether the approve button is
        // visible.
        setUnreadStyle();
        if(isRead){
            onItemClicked();
        }
        mOperate.setText(contentBody);
    }

    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserName.setTextColor(Color.parseColor("#a9a9a9"));
        mApproveBtn.setVisibility(View.GONE);
        mUserAvator.setAlpha(0.5f);
    }

    protected void setUnreadStyle(){
        mOperate.setTextColor(Color.parseColor("#272934"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserName.setTextColor(Color.parseColor("#7d7f85"));
        // The button must be shown again here, because a reused holder may have hidden it.
        mApproveBtn.setVisibility(View.VISIBLE);
        mUserAvator.setAlpha(1f);
    }
}
