/*
 * View holder for an announcement notice. bindItem clears and refills the sender, text and project
 * fields from the message's content object, then resets the colours with highlight. It greys the
 * row through onItemClicked when the message is already read, and finally formats the date and
 * hands the message to bindNoticeClick. onItemClicked marks the kept message as read and applies
 * the grey look.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.util.DateUtils;

/**
 * List row for a project announcement notice (100301): the sender, the announcement text, the
 * project name and a relative date; greyed once the message is read.
 */
public class NoticeAnnounceViewHolder extends BaseItemHolder {

    private TextView mUserName;
    private TextView mProjectName;
    private TextView mOperate;
    private UserAvatarView mUserAvator;
    private TextView mDate;

    /**
     * The message last bound; onItemClicked marks this one as read.
     */
    NoticesMessageDTO message;

    public NoticeAnnounceViewHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_card_view_holder, parent, false), repository);
        mUserName = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.tv_user_name);
        mProjectName = (TextView) itemView.findViewById(R.id.project_name);
        mOperate = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.operate);
        mUserAvator = (UserAvatarView) itemView.findViewById(com.chuangji.bimdesktop.R.id.user_avator);
        mDate = (TextView) itemView.findViewById(com.chuangji.bimdesktop.R.id.date);
    }

    @Override
    public void bindItem(Visitable item) {
        message = (NoticesMessageDTO) item;
        if (message == null) {
            return;
        }
        NoticesMessageDTO.ContentObj contentObj = message.getContentObj();
        // Cleared first because the holder is reused. A message without an operator, or with an
        // empty name, would otherwise show the previous sender.
        mUserName.setText("");
        if (contentObj != null) {
            if (contentObj.getOperator() != null) {
                String name = contentObj.getOperator().getDisplayName();
                if (!TextUtils.isEmpty(name)) {
                    mUserName.setText(name);
                }
                // The avatar gets the name even when it is empty or null.
                mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(), name);
            }
            mOperate.setText(contentObj.getNewValue() == null ? "" : contentObj.getNewValue());
            // When contentObj is null, the text and project fields keep their earlier values.
            mProjectName.setText(contentObj.getPrjTitle());
        }
        // Colours are reset to the unread look before the read check, so a reused holder that
        // showed a read message does not stay grey.
        highlight();
        if (message.isRead()) {
            // Reuses the click styling for messages that are already read.
            onItemClicked();
        }
        // A zero timestamp is treated as missing and shows no date.
        if (message.getCreateTs() != 0) {
            mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
        } else {
            mDate.setText("");
        }
        bindNoticeClick(message);
    }

    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
        // The grey look dims the text, project and date fields and halves the avatar's opacity;
        // the user name keeps its colour.
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mProjectName.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserAvator.setAlpha(0.5f);
    }

    protected void highlight() {
        mOperate.setTextColor(Color.parseColor("#272934"));
        mProjectName.setTextColor(Color.parseColor("#a9a9ae"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserAvator.setAlpha(1.0f);
    }
}
