/*
 * Fills a notice row about a project event from a NoticesMessageDTO. bindItem casts the item,
 * writes the sender name, avatar and project title, then hands the content to bindContent.
 * bindContent picks a string template by the event type code, parses it as HTML and sets it on
 * mOperate. On every bind, highlight first restores the unread colours and onItemClicked then dims
 * them if the message is already read, so a recycled row never keeps the previous item's styling.
 * The card panel starts hidden and is shown only for two event codes.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class NoticeProjectVHolder extends BaseItemHolder {

    @BindView(com.chuangji.bimdesktop.R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(com.chuangji.bimdesktop.R.id.operate)
    TextView mOperate;
    @BindView(com.chuangji.bimdesktop.R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(com.chuangji.bimdesktop.R.id.date)
    TextView mDate;
    @BindView(R.id.rl_card)
    RelativeLayout mcardPanel;

    /**
     * The item bound last, which onItemClicked marks as read; it stays null until bindItem first
     * runs with a non-null item.
     */
    NoticesMessageDTO message;

    public NoticeProjectVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_card_view_holder, parent, false), repository);
        ButterKnife.bind(this, itemView);
        // Hidden here so a freshly inflated row shows no card before any content is bound.
        mcardPanel.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(Visitable item) {
        message = (NoticesMessageDTO) item;

        // A null item skips every update, leaving the views with whatever the previous bind put
        // there.
        if (message != null) {
            // Without content, the name, operation text, title and avatar keep their old values,
            // but the date below is still refreshed.
            if (message.getContent() != null) {
                NoticesMessageDTO.ContentObj contentObj = message.getContentObj();
                // An empty sender name clears mUserName, and the avatar is still given that name.
                if (!TextUtils.isEmpty(contentObj.getOperator().getDisplayName())) {
                    mUserName.setText(contentObj.getOperator().getDisplayName());
                } else {
                    mUserName.setText("");
                }
                bindContent(contentObj, message.isRead());
                mProjectName.setText(contentObj.getPrjTitle());
                mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(), contentObj.getOperator().getDisplayName());
            }
            // A zero timestamp blanks the date instead of formatting it.
            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }

            // The click handling is set up for the message whether or not it had content.
            bindNoticeClick(message);
        }
    }


    private void bindContent(NoticesMessageDTO.ContentObj contentObj, boolean isRead) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Start offset passed to strikeThroughSpans; nothing in this method changes it from 0.
        int spanIndex = 0;
        // Stays empty for an event code with no case, so Html.fromHtml yields empty text and
        // mOperate is cleared.
        String str = "";
        // Reset on each bind because the holder is reused: a row last bound to code 100303 or
        // 100304 would otherwise keep its card visible for a different notice.
        mcardPanel.setVisibility(View.GONE);
        // Pick the message template by notice type code
        switch (contentObj.getEventType()) {
            case 100102:
                str = itemView.getResources().getString(R.string.notice_member_invite_join_project, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100104:
                str = itemView.getResources().getString(R.string.notice_member_remove, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100105:
                str = itemView.getResources().getString(R.string.notice_member_appointed_admin, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100106:
                str = itemView.getResources().getString(R.string.notice_member_appointed_author, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100110:
                str = itemView.getResources().getString(R.string.notice_project_join, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100202:
                str = itemView.getResources().getString(R.string.notice_project_delete, formatNoticeText(contentObj.getPrjTitle(), "", true, true));
                break;
            case 100203:
                str = itemView.getResources().getString(R.string.notice_project_archive, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100204:
                str = itemView.getResources().getString(R.string.notice_project_active, formatNoticeText(contentObj.getPrjTitle(), "", true, false));
                break;
            case 100302:
                // This template takes two arguments in order: the project title, then the value
                // from getNewValue, each passed through formatNoticeText.
                str = itemView.getResources().getString(R.string.notice_project_modify_name, formatNoticeText(contentObj.getPrjTitle(), "", true, false) , formatNoticeText(contentObj.getNewValue(), "", true, false));
                break;
            case 100303:
                // These two templates take no arguments and are the only cases that reveal the
                // card panel.
                str = itemView.getResources().getString(R.string.notice_project_open_auth);
                mcardPanel.setVisibility(View.VISIBLE);
                break;
            case 100304:
                str = itemView.getResources().getString(R.string.notice_project_close_auth);
                mcardPanel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        spannable.append(Html.fromHtml(str));

        // Only code 100202, which is also the only one passing true as the last formatNoticeText
        // flag, gets strike-through spans over the appended text.
        if (contentObj.getEventType() == 100202) {
            strikeThroughSpans(spannable, spanIndex);
        }

        // Colours are reset to the unread look before the read check. For example, a read message
        // ends with mOperate, title and date dimmed and the avatar at half opacity, while an
        // unread one keeps the avatar fully opaque.
        highlight();

        if (isRead) {
            onItemClicked();
        }

        mOperate.setText(spannable);
    }

    /**
     * Sets readYn to 1 on the bound message and dims the operation text, title and date to one
     * shared colour, with the avatar at half opacity. bindContent also calls it for messages that
     * were already read when bound.
     */
    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mProjectName.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));

        mUserAvator.setAlpha(0.5f);
    }

    /**
     * Restores the unread colours and a fully opaque avatar without touching the message's read
     * state.
     */
    protected void highlight() {
        mOperate.setTextColor(Color.parseColor("#272934"));
        mProjectName.setTextColor(Color.parseColor("#a9a9ae"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));

        mUserAvator.setAlpha(1.0f);
    }
}
