package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
 * Shows a card, file, folder or access notice: operator name and avatar, a one-line action text, a
 * project breadcrumb and a relative date.
 */
public class NoticeCardVHolder extends BaseItemHolder {
    NoticesMessageDTO message;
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

    public NoticeCardVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_card_view_holder, parent, false),repository);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Visitable visitable) {
        // A Visitable that is not a NoticesMessageDTO fails this cast. A null leaves every view as
        // it was.
        message = (NoticesMessageDTO) visitable;
        if (message != null) {
            // The content object is read only when the raw content is present. Without it only the
            // date and the click handler are bound.
            if (message.getContent() != null) {
                NoticesMessageDTO.ContentObj contentObj = message.getContentObj();

                if (!TextUtils.isEmpty(contentObj.getOperator().getDisplayName())){
                    mUserName.setText(contentObj.getOperator().getDisplayName());
                } else {
                    mUserName.setText("");
                }
                bindContent(contentObj,message.isRead());
                mUserAvator.setUserInfo(contentObj.getOperator().getUserPhoto(),contentObj.getOperator().getDisplayName());
            }

            // A zero timestamp clears the date, so a reused view does not show the previous item's
            // date.
            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }

            bindNoticeClick(message);

        }
    }

    /**
     * Builds the action text into mOperate and the breadcrumb into mProjectName. The breadcrumb is
     * the project title, then the first segment of the resource path, then the target name for
     * file and folder events. For example, title "P", path "A/B/f.txt" and target "B" give
     * "P/A/B".
     */
    private void bindContent(NoticesMessageDTO.ContentObj contentObj, boolean isRead) {
        SpannableStringBuilder contentBody = new SpannableStringBuilder();
        StringBuffer projectInfo = new StringBuffer();

        if (!TextUtils.isEmpty(contentObj.getPrjTitle()))
            projectInfo.append(contentObj.getPrjTitle());
        if (!TextUtils.isEmpty(contentObj.getResource().getPath())) {
            // Only the part before the first slash is kept. A path with no slash is used whole.
            int idx = contentObj.getResource().getPath().indexOf("/");
            if (idx != -1) {
                projectInfo.append("/" + contentObj.getResource().getPath().substring(0, idx));
            } else {
                projectInfo.append("/" + contentObj.getResource().getPath());
            }
        }

        String bodyText = "";

        // 1102xx: card events, 1103xx: file events, 1104xx: folder events and access changes
        switch (contentObj.getEventType()) {
            case 110202:
                bodyText = itemView.getResources().getString(R.string.notice_card_delete, formatNoticeText(contentObj.getResource().getResName(), "", true, true));
                break;
            case 110203:
                bodyText = itemView.getResources().getString(R.string.notice_card_restore, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110204:
                bodyText = itemView.getResources().getString(R.string.notice_card_move, formatNoticeText(contentObj.getResource().getResName(), "", true, false), formatNoticeText(contentObj.getParentResource().getResName(), "", true, false), formatNoticeText(contentObj.getTargetResource().getResName(), "", true, false));
                break;
            case 110206:
                bodyText = itemView.getResources().getString(R.string.notice_card_rename, formatNoticeText(contentObj.getResource().getResName(), "", true, false), formatNoticeText(contentObj.getNewValue(), "", true, false));
                break;
            case 110209:
                bodyText = itemView.getResources().getString(R.string.notice_card_add_follow, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110210:
                bodyText = itemView.getResources().getString(R.string.notice_card_remove_follow, formatNoticeText(contentObj.getResource().getResName(), "", true, true));
                break;
            case 110301:
                bodyText = itemView.getResources().getString(R.string.notice_file_upload, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                // Only file and folder events append the target name. Card and access events stop
                // at the path segment.
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110302:
                bodyText = itemView.getResources().getString(R.string.notice_file_update, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110303:
                bodyText = itemView.getResources().getString(R.string.notice_file_delete, formatNoticeText(contentObj.getResource().getResName(), "", true, true));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110304:
                bodyText = itemView.getResources().getString(R.string.notice_file_restore, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110305:
                bodyText = itemView.getResources().getString(R.string.notice_file_move, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110307:
                bodyText = itemView.getResources().getString(R.string.notice_file_rename, formatNoticeText(contentObj.getResource().getResName(), "", true, true), formatNoticeText(contentObj.getNewValue(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110308:
                // The version label is the second formatted argument here. applyOperateStyle
                // passes 1 instead of 0 for this event.
                bodyText = itemView.getResources().getString(R.string.notice_file_delete_version, formatNoticeText(contentObj.getResource().getResName(), "", true, false),formatNoticeText("第"+contentObj.getResource().getVersionId()+"版",null,true,true));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110401:
                bodyText = itemView.getResources().getString(R.string.notice_folder_upload, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110402:
                bodyText = itemView.getResources().getString(R.string.notice_folder_create, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110403:
                bodyText = itemView.getResources().getString(R.string.notice_folder_delete, formatNoticeText(contentObj.getResource().getResName(), "", true, true));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110404:
                bodyText = itemView.getResources().getString(R.string.notice_folder_restore, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110405:
                bodyText = itemView.getResources().getString(R.string.notice_folder_move, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110407:
                bodyText = itemView.getResources().getString(R.string.notice_folder_rename, formatNoticeText(contentObj.getResource().getResName(), "", true, true), formatNoticeText(contentObj.getNewValue(), "", true, false));
                if (contentObj.getTargetResource() != null)
                    projectInfo.append("/" + contentObj.getTargetResource().getResName());
                break;
            case 110415:
                bodyText = itemView.getResources().getString(R.string.notice_folder_auth_leader, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110416:
                bodyText = itemView.getResources().getString(R.string.notice_folder_auth_editor, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110417:
                bodyText = itemView.getResources().getString(R.string.notice_folder_auth_reader, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110418:
                bodyText = itemView.getResources().getString(R.string.notice_folder_auth_downloader, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
            case 110419:
                bodyText = itemView.getResources().getString(R.string.notice_folder_auth_remove_access, formatNoticeText(contentObj.getResource().getResName(), "", true, false));
                break;
        }

        // bodyText is parsed as HTML, so the string resources and formatNoticeText output may
        // carry markup. An event type not listed in the switch gives an empty action text.
        contentBody.append(Html.fromHtml(bodyText));

        // This must run after the body is appended, since the spans go on text already in
        // contentBody.
        applyOperateStyle(contentObj, contentBody);
        // The unread style is reset first and then greyed if read, so a reused view never keeps an
        // earlier item's colours. onItemClicked also marks the message read.
        setUnreadStyle();
        if (isRead) {
            onItemClicked();
        }
        mOperate.setText(contentBody);
        mProjectName.setText(projectInfo);
    }

    /**
     * This event list must stay in step with the switch in bindContent. Deletes (110202, 110303,
     * 110403) and renames (110307, 110407) pass index 0. The version delete 110308 passes index 1.
     */
    private void applyOperateStyle(NoticesMessageDTO.ContentObj contentObj, SpannableStringBuilder contentBody) {
        /**
         * 给资源名字加删除线
         */
        if (contentObj.getEventType() == 110202 || contentObj.getEventType() == 110303 || contentObj.getEventType() == 110403||contentObj.getEventType() == 110307||contentObj.getEventType() == 110407) {
            strikeThroughSpans(contentBody, 0);
        }
        if (contentObj.getEventType() == 110308){
            strikeThroughSpans(contentBody, 1);
        }
    }

    /**
     * Greys every field and sets the avatar to half opacity, and sets readYn to 1 on the bound
     * message. It runs on click and from bindContent for read messages.
     */
    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mProjectName.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserName.setTextColor(Color.parseColor("#a9a9a9"));
        mUserAvator.setAlpha(0.5f);
    }

    /**
     * Full-contrast colours and an opaque avatar. This is applied on every bind, before the read
     * check.
     */
    protected void setUnreadStyle() {
        mOperate.setTextColor(Color.parseColor("#272934"));
        mProjectName.setTextColor(Color.parseColor("#a9a9ae"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserName.setTextColor(Color.parseColor("#7d7f85"));
        mUserAvator.setAlpha(1f);
    }
}
