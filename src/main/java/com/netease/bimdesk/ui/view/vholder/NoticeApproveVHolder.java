/*
 * Displays one approval-notice card and styles it as read or unread. bindItem casts the item to
 * NoticesMessageDTO and picks the operator's name or the app name for the header. bindContent then
 * chooses the message template and avatar by event type, resets the normal colours and, for
 * notices already read, applies the greyed style through onItemClicked. onItemClicked overrides a
 * BaseItemHolder method; besides styling, it sets the notice's read flag to 1.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.errors.BitmapUtils;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class NoticeApproveVHolder extends BaseItemHolder {
    @BindView(R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.project_name)
    TextView mProjectName;

    @BindView(R.id.operate)
    TextView mOperate;

    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;

    @BindView(R.id.date)
    TextView mDate;

    /**
     * Kept from the latest bindItem so that onItemClicked updates the same notice; it is null if a
     * null item was bound.
     */
    NoticesMessageDTO notice;

    public NoticeApproveVHolder(ViewGroup parent, BimRepository bimRepository) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_card_view_holder, parent, false), bimRepository);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Visitable data) {
        // The cast throws ClassCastException for any other Visitable type, so only
        // NoticesMessageDTO items may reach this holder.
        notice = (NoticesMessageDTO) data;

        if (notice != null) {

            // When the content is null, the name, operate text, project, avatar and colours keep
            // the values from the previous notice this recycled holder showed; only the date and
            // the click binding are refreshed.
            if (notice.getContent() != null) {

                NoticesMessageDTO.ApproveContentObj contentObj = notice.getApproveContentObj();
                UserDTO operator = contentObj.getOperator();

                // Example: an operator whose alt display name is empty shows the app name instead.
                if (operator != null && !StringUtils.isEmpty((CharSequence) operator.getAltDisplayName())) {
                    mUserName.setText(operator.getAltDisplayName());
                } else {
                    mUserName.setText(R.string.app_name);
                }

                bindContent(contentObj, notice.isRead());
            }

            // A zero timestamp counts as missing and clears the date rather than being formatted.
            mDate.setText(notice.getCreateTs() != 0 ? DateUtils.formatRelative(notice.getCreateTs()) : "");

            bindNoticeClick(notice);
        }

    }


    private void bindContent(NoticesMessageDTO.ApproveContentObj contentObj, boolean read) {

        String html = "";
        // Events 130101, 130104 and 130106 show the operator's avatar when present, otherwise the
        // launcher icon. Events 130102, 130103 and 130105 show the app name with the circular
        // launcher icon. Any other event leaves html empty, so the operate
        // line is blank.
        switch (contentObj.getEventType()) {
            case 130101:

                // The title formatted by formatNoticeText is inserted into the string resource,
                // and the whole result is later parsed as HTML.
                html = itemView.getResources().getString(R.string.notice_approve_arrived, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                if (contentObj.getOperator() != null) {
                    mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(), contentObj.getOperator().getAltDisplayName());
                } else {
                    mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                }
                break;
            case 130102:
                html = itemView.getResources().getString(R.string.notice_approve_passed, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                // This replaces the name chosen in bindItem, because these events are attributed
                // to the app rather than the operator.
                mUserName.setText(R.string.app_name);
                mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                break;

            case 130103:
                html = itemView.getResources().getString(R.string.notice_approve_refused, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                mUserName.setText(R.string.app_name);
                mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                break;
            case 130104:
                html = itemView.getResources().getString(R.string.notice_approve_reject, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                if (contentObj.getOperator() != null) {
                    mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(), contentObj.getOperator().getAltDisplayName());
                } else {
                    mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                }
                break;
            case 130105:
                html = itemView.getResources().getString(R.string.notice_approve_draw, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                mUserName.setText(R.string.app_name);
                mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                break;
            case 130106:
                html = itemView.getResources().getString(R.string.notice_approve_auto, formatNoticeText(contentObj.getPrsTitle(), "", true, false));

                if (contentObj.getOperator() != null) {
                    mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(), contentObj.getOperator().getAltDisplayName());
                } else {
                    mUserAvator.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(itemView.getResources(), R.mipmap.ic_launcher)));
                }
                break;
            default:
                break;
        }

        // The normal style is reset first because a recycled holder may still carry the greyed
        // read style; onItemClicked then overrides it for read notices. In the reverse order, read
        // notices would show in full colour.
        applyNormalStyle();

        if (read) {
            // Reusing the click handler here applies the read styling; it also sets readYn to 1 on
            // the notice.
            onItemClicked();
        }

        // Html.fromHtml renders the markup from the template and the formatted title; it is called
        // after styling, so the text colour set above applies.
        mOperate.setText(Html.fromHtml(html));

        mProjectName.setText(contentObj.getPrjTitle());
    }

    @Override
    protected void onItemClicked() {
        if (null != notice) {
            // The flag is stored on the DTO itself, so anything holding the same notice object
            // sees it as read.
            notice.setReadYn(1);
        }

        // Read style: all three text lines turn grey and the avatar becomes half transparent.
        // applyNormalStyle undoes each of these four settings.
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mProjectName.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserAvator.setAlpha(0.5f);
    }

    protected void applyNormalStyle() {
        // Normal style: dark operate text, grey project and date, and a fully opaque avatar.
        mOperate.setTextColor(Color.parseColor("#272934"));
        mProjectName.setTextColor(Color.parseColor("#a9a9ae"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserAvator.setAlpha(1f);
    }

}
