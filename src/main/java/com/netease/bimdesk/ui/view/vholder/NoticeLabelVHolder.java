package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.AppInfo;

/**
 * Shows label notices (1201xx): a thumbnail, the label text and an action line naming who acted.
 */
public class NoticeLabelVHolder extends BaseItemHolder {
    NoticesMessageDTO message;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.operate)
    TextView mOperate;
    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(R.id.thumb_label)
    SimpleDraweeView mThumbLabel;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.tv_label_content)
    TextView mLabelContent;
    @BindView(R.id.rl_label_content)
    RelativeLayout mLabelContentPanel;

    public NoticeLabelVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_label_add_vholder, parent, false), repository);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Visitable visitable) {
        message = (NoticesMessageDTO) visitable;
        if (message != null) {
            if (message.getContent() != null) {
                NoticesMessageDTO.LabelContentObj contentObj = message.getLabelContentObj();
                if (!TextUtils.isEmpty(contentObj.getOperator().getDisplayName())){
                    mUserName.setText(contentObj.getOperator().getDisplayName());
                } else {
                    mUserName.setText("");
                }
                bindLabelContent(contentObj,message.isRead());
                mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(),contentObj.getOperator().getDisplayName());

                // The breadcrumb is set only when both the project title and the resource exist.
                // For example, "P" and "plan" give "P/plan".
                if (!TextUtils.isEmpty(contentObj.getPrjTitle()) && contentObj.getResource() != null) {
                    mProjectName.setText(contentObj.getPrjTitle() + "/" + contentObj.getResource().getResName());
                }

            }

            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }
            bindNoticeClick(message);
        }
    }

    private void bindLabelContent(NoticesMessageDTO.LabelContentObj contentObj, boolean isRead) {
        // The unread style is reset first and then greyed if read, so a reused view never keeps
        // read colours from an earlier item.
        setUnreadStyle();
        if(isRead){
            onItemClicked();
        }
        String operateResult = "";
        String currentLabel = "";
        String currentComment = "";
        // Both names default to "你". They are replaced only when the creator's id differs from the
        // signed-in user's id, or when no user id is stored.
        String operator = "你";
        String currentLabelCommenter = "你";

        if(contentObj.getDiscuss() != null){
            if (!TextUtils.isEmpty(contentObj.getDiscuss().getSnapshotImg())) {
                mThumbLabel.setImageURI(contentObj.getDiscuss().getSnapshotImg());
            } else {
                // Without a thumbnail URL the bundled default image is set, so a reused view drops
                // its old thumbnail.
                mThumbLabel.setImageResource(R.drawable.notice_label_defaut);
            }
            if (!TextUtils.isEmpty(contentObj.getDiscuss().getDiscussContent())) {
                currentLabel = contentObj.getDiscuss().getDiscussContent();
            }
            mLabelContent.setText(currentLabel);
            // The current user is matched by user id, not by name.
            if(!TextUtils.isEmpty(contentObj.getDiscuss().getCommitUser().getUserId())){
                String userID = AppInfo.getInstance().getUserId();
                if (TextUtils.isEmpty(userID) || !userID.equals(contentObj.getDiscuss().getCommitUser().getUserId())) {
                    currentLabelCommenter = contentObj.getDiscuss().getCommitUser().getDisplayName();
                }
            }
        }

        if(contentObj.getReplyComment() != null){
            if (!TextUtils.isEmpty(contentObj.getReplyComment().getCommentContent())) {
                currentComment = contentObj.getReplyComment().getCommentContent();
            }
            if(contentObj.getReplyComment().getCommitUser() != null && !TextUtils.isEmpty(contentObj.getReplyComment().getCommitUser().getUserId())){
                String userID = AppInfo.getInstance().getUserId();
                if (TextUtils.isEmpty(userID) || !userID.equals(contentObj.getReplyComment().getCommitUser().getUserId())) {
                    operator = contentObj.getReplyComment().getCommitUser().getDisplayName();
                }
            }
        }

        // The panel is visible by default on every bind and only 120101 hides it, so a reused view
        // does not stay hidden.
        mLabelContentPanel.setVisibility(View.VISIBLE);
        // 1201xx: label events (add, comment, reply, mention)
        switch (contentObj.getEventType()) {
            case 120101:
                operateResult = itemView.getResources().getString(R.string.notice_label_add, currentLabel);
                mLabelContentPanel.setVisibility(View.GONE);
                break;
            case 120102:
                // The notice's own comment takes the place of the reply comment when it has
                // content.
                String labelComment = currentComment;
                if(contentObj.getComment() != null && !TextUtils.isEmpty(contentObj.getComment().getCommentContent())){
                    labelComment = contentObj.getComment().getCommentContent();
                }
                operateResult = itemView.getResources().getString(R.string.notice_label_comment, currentLabelCommenter, labelComment);
                break;
            case 120103:
                operateResult = itemView.getResources().getString(R.string.notice_label_reply, operator, currentComment);
                break;
            case 120104:
                // Same preference as 120102. If both are empty, the no-content string is used.
                if(contentObj.getComment() != null && !TextUtils.isEmpty(contentObj.getComment().getCommentContent())){
                    currentComment = contentObj.getComment().getCommentContent();
                }
                if(TextUtils.isEmpty(currentComment)){
                    operateResult = itemView.getResources().getString(R.string.notice_label_at_nocontent);
                }else{
                    operateResult = itemView.getResources().getString(R.string.notice_label_at, currentComment);
                }
                break;
        }
        // An event type not listed in the switch sets an empty action text.
        mOperate.setText(operateResult);
    }

    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
        mLabelContent.setTextColor(Color.parseColor("#a9a9a9"));
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserName.setTextColor(Color.parseColor("#a9a9a9"));
        mProjectName.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserAvator.setAlpha(0.5f);
    }

    /**
     * Full-contrast colours and an opaque avatar, applied on every bind before the read check.
     */
    protected void setUnreadStyle(){
        mLabelContent.setTextColor(Color.parseColor("#7d7f85"));
        mProjectName.setTextColor(Color.parseColor("#a9a9ae"));
        mOperate.setTextColor(Color.parseColor("#272934"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserName.setTextColor(Color.parseColor("#7d7f85"));
        mUserAvator.setAlpha(1f);
    }
}
