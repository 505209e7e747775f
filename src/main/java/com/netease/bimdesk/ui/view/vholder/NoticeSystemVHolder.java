/*
 * Fills a system notice row from a NoticesMessageDTO. bindItem shows the app name and launcher
 * icon in place of a sender. bindContent then puts the notice text into mOperate and shows mDetail
 * only when the notice carries a related link. On every bind, highlight restores the unread
 * colours and onItemClicked dims them when the message is already read.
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

public class NoticeSystemVHolder extends BaseItemHolder {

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

    public NoticeSystemVHolder(ViewGroup parent, BimRepository repository) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_system_view_holder, parent, false), repository);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Visitable item) {

        message = (NoticesMessageDTO) item;
        // A null item skips the update, leaving the recycled views as they were.
        if (message != null) {
            // Name, avatar and text are replaced only when content exists; the date below is
            // updated either way.
            if (message.getContent() != null) {
                NoticesMessageDTO.SysContentObj contentObj = message.getSysContentObj();
                mUserName.setText(R.string.app_name);

                // The path is the drawable's numeric resource id, so the avatar is pointed at the
                // launcher icon through a res-scheme Uri instead of a user photo.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_launcher))
                        .build();
                mUserAvator.setImageURI(uri);

                bindContent(contentObj, message.isRead());
            }

            // A zero timestamp gives an empty date.
            if (message.getCreateTs() != 0) {
                mDate.setText(DateUtils.formatRelative(message.getCreateTs()));
            } else {
                mDate.setText("");
            }

            bindNoticeClick(message);
        }
    }


    private void bindContent(NoticesMessageDTO.SysContentObj contentObj, boolean isRead) {
        new SpannableStringBuilder();

        String str = "";
        // A null or empty notice text leaves str empty, which clears mOperate.
        if (!TextUtils.isEmpty(contentObj.getNoticeContent())) {
            str = contentObj.getNoticeContent();
        }
        // Decided on each bind, since a reused row may have shown the detail view for an earlier
        // notice that had a link.
        mDetail.setVisibility(!TextUtils.isEmpty(contentObj.getRelLink()) ? View.VISIBLE : View.GONE);

        highlight();

        if (isRead) {
            onItemClicked();
        }

        mOperate.setText(str);

    }

    /**
     * Sets readYn to 1 and dims the row. The detail view's colour changes too, even while it is
     * hidden.
     */
    @Override
    protected void onItemClicked() {
        if (message != null) {
            message.setReadYn(1);
        }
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
