/*
 * Fills a project message row using the system notice layout. The app name and launcher icon stand
 * in for a sender, and mOperate shows the message text from the content object. The detail view is
 * hidden once in the constructor and never shown again here. highlight and onItemClicked restyle
 * the row on each bind so that a recycled row matches the current item's read state.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class ProjectMessageVHolder extends BaseItemHolder {

    @BindView(com.chuangji.bimdesktop.R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.tv_detail)
    TextView mDetail;

    @BindView(com.chuangji.bimdesktop.R.id.operate)
    TextView mOperate;

    @BindView(com.chuangji.bimdesktop.R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(com.chuangji.bimdesktop.R.id.date)
    TextView mDate;

    NoticesMessageDTO message;

    public ProjectMessageVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_system_view_holder, parent, false), repository);
        ButterKnife.bind(this, itemView);
        // The shared layout carries a detail view this row does not use, so it is hidden for the
        // holder's whole life.
        mDetail.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(Visitable item) {

        message = (NoticesMessageDTO) item;
        if (message != null) {
            // Guarded on getContentObj itself, unlike the sibling rows, which check getContent.
            if (message.getContentObj() != null) {
                NoticesMessageDTO.ContentObj contentObj = message.getContentObj();
                mUserName.setText(R.string.app_name);

                // Points the avatar at the launcher drawable by its numeric id through a
                // res-scheme Uri.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_launcher))
                        .build();
                mUserAvator.setImageURI(uri);

                bindContent(contentObj, message.isRead());
            }

            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }

            bindNoticeClick(message);
        }
    }


    private void bindContent(NoticesMessageDTO.ContentObj contentObj, boolean isRead) {
        new SpannableStringBuilder();

        String str = "";
        // A null or empty message leaves str empty, so mOperate is cleared.
        if (!TextUtils.isEmpty(contentObj.getMessage())) {
            str = contentObj.getMessage();
        }

        highlight();

        if (isRead) {
            onItemClicked();
        }

        mOperate.setText(str);

    }

    /**
     * Sets readYn to 1 on the bound message and dims the row; it needs bindItem to have stored a
     * non-null message first.
     */
    @Override
    protected void onItemClicked() {
        message.setReadYn(1);

        mOperate.setTextColor(Color.parseColor("#a9a9a9"));
        mDate.setTextColor(Color.parseColor("#a9a9a9"));
        mUserName.setTextColor(Color.parseColor("#a9a9a9"));
        mDetail.setTextColor(Color.parseColor("#7d7f85"));

        mUserAvator.setAlpha(0.5f);
    }

    protected void highlight() {
        mOperate.setTextColor(Color.parseColor("#272934"));
        mDate.setTextColor(Color.parseColor("#a9a9ae"));
        mUserName.setTextColor(Color.parseColor("#7d7f85"));
        mDetail.setTextColor(Color.parseColor("#427dcd"));

        mUserAvator.setAlpha(1.0f);
    }

}
