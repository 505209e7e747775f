/*
 * Renders one comment: the author's name and avatar, the text with an optional reply prefix, the
 * mentioned users and a relative creation time. bind reads everything from the CommentDTO and
 * hands the mention list to showAtUsers. showAtUsers rebuilds the FlowLayout's children on every
 * bind, because a recycled holder still holds the name views added for an earlier comment.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.FlowLayout;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

import java.util.List;

public class CommentVHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;

    @BindView(R.id.user_true_name)
    TextView mUserTrueName;

    @BindView(R.id.comment_content)
    TextView mCommentTxt;

    @BindView(R.id.create_time)
    TextView mMarkCreateTime;

    @BindView(R.id.atmembers_container)
    FlowLayout mAtUserContainer;

    @BindView(R.id.at_tips)
    TextView mAtTipsTv;

    private Context context;

    public CommentVHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.comment_item, container, false));
        ButterKnife.bind(this, itemView);
        context = container.getContext();
        // This layout setting does not depend on any comment, so it is applied once per holder
        // rather than on each bind.
        mAtUserContainer.setIsHorizontalCenter(false);
    }

    public void bind(CommentDTO comment) {
        if(comment == null) {
            return;
        }

        UserDTO commitUser = comment.getCommitUser();
        UserDTO replyUser = comment.getReplyUser();

        // A missing author shows an empty name, and the avatar view still receives the null user.
        String userName = commitUser == null ? "" : commitUser.getAltDisplayName();
        mUserTrueName.setText(userName);
        mUserAvator.setUserAvatar(commitUser);

        String replyUserName = replyUser == null ? "" : replyUser.getAltDisplayName();
        // Example: a reply user whose display name is X, with content ok, yields 回复 X：ok. With no
        // reply user, or an empty display name, only the content is shown.
        if (!StringUtils.isEmpty((CharSequence) replyUserName)) {
            mCommentTxt.setText(new SpannableString("回复 " + replyUserName + "：" + comment.getCommentContent()));
        } else {
            mCommentTxt.setText(comment.getCommentContent());
        }

        // This is the only call, so setEndSpace always receives 0.
        showAtUsers(comment.getAtMemberInfos(), 0);

        mMarkCreateTime.setText(DateUtils.formatRelative(comment.getCreateTs()));
    }

    private void showAtUsers(List<UserDTO> atUsers, int marginLeft) {
        if(CollectionUtils.isEmpty(atUsers)) {
            mAtUserContainer.setVisibility(View.GONE);
            mAtTipsTv.setVisibility(View.GONE);
        } else {
            mAtUserContainer.setVisibility(View.VISIBLE);
            mAtTipsTv.setVisibility(View.VISIBLE);
            mAtUserContainer.setEndSpace(marginLeft);
            int childCount = mAtUserContainer.getChildCount();
            // Without this removal, names left from the comment previously bound to this recycled
            // holder would stay in front of the new ones.
            if (childCount > 1) {//remove all but the tips.
                mAtUserContainer.removeViews(1, childCount - 1);
            }
            //add a view for every at user name.
            for (UserDTO user : atUsers) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_atuser_tv, mAtUserContainer, false);
                TextView nameView = (TextView) itemView.findViewById(R.id.atuser_tv);
                // Mentioned users are shown with getDisplayName, while the author and reply names
                // above use getAltDisplayName. Each element must be non-null.
                nameView.setText(user.getDisplayName());
                mAtUserContainer.addView(itemView);
            }
        }
    }
}
