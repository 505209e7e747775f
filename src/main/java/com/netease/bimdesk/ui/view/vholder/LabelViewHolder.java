/*
 * Renders one annotation entry in a list. A view type fixed at construction (108, 109 or 110)
 * decides which parts bind shows: the file name, the one-line @-member strip with its "more" hint,
 * the card background and the delete button. bind stores the label and its adapter position, which
 * onClick later hands to the delete and comment listeners the adapter registers. Clicking the
 * snapshot image records a tracking event chosen by view type and then opens a full preview.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.activity.PhotoPreviewActivity;
import com.netease.bimdesk.ui.view.widget.FlowLayout;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final Context context;
    private final int viewType;
    /**
     * Captured once when the holder is built; both the delete button's visibility and the delete
     * click handler compare against it.
     */
    private final String currentUserId;
    private UserAvatarView avatarView;
    private TextView userNameTv;
    private TextView contentTv;
    private SimpleDraweeView markImg;
    private TextView fileNameTv;
    private TextView createTimeTv;
    private TextView deleteBtn;
    private ImageView commentBtn;
    private TextView atTipsTv;
    private View rootLayout;
    private LinearLayout atUserContainer;
    private View divideLine;
    private FlowLayout atMembersContainer;

    /**
     * Kept from the last bind so the click handlers act on the row currently shown; the position
     * is the value passed to bind and is not re-read from the adapter at click time.
     */
    private LabelDTO label;
    private int position;

    private DeleteClickListener deleteListener;
    private CommentClickListener commentListener;
    private TextView commentNumTv;
    private TextView hasMoreTv;

    public LabelViewHolder(ViewGroup parent, int viewType, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        context = parent.getContext();
        avatarView = itemView.findViewById(com.chuangji.bimdesktop.R.id.user_avator);
        userNameTv = itemView.findViewById(R.id.user_true_name);
        contentTv = itemView.findViewById(R.id.mark_content);
        markImg = itemView.findViewById(R.id.mark_img);
        fileNameTv = itemView.findViewById(R.id.file_name);
        createTimeTv = itemView.findViewById(R.id.mark_create_time);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
        commentBtn = itemView.findViewById(R.id.comment_btn);
        commentNumTv = itemView.findViewById(R.id.comment_num_tv);
        hasMoreTv = itemView.findViewById(R.id.has_more_tv);
        atTipsTv = itemView.findViewById(R.id.at_tips);
        rootLayout = itemView.findViewById(R.id.root_layout);
        atUserContainer = itemView.findViewById(R.id.at_user_container_ll);
        divideLine = itemView.findViewById(R.id.divide_line);
        atMembersContainer = itemView.findViewById(R.id.atmembers_container);
        // Left-aligns the @-member chips instead of centering them.
        atMembersContainer.setIsHorizontalCenter(false);
        this.viewType = viewType;
        currentUserId = AppInfo.getInstance().getUserId();
    }


    public void bind(LabelDTO labelDTO, int position) {
        // A null label returns at once and leaves the views as they were, so a recycled holder
        // keeps its previous content.
        if (labelDTO == null) {
            return;
        }
        this.label = labelDTO;
        this.position = position;

        // A missing commit user shows an empty name rather than failing, though the avatar view is
        // still handed the null user.
        String userName = label.getCommitUser() == null ? "" : label.getCommitUser().getAltDisplayName();
        avatarView.setUserAvatar(label.getCommitUser());
        userNameTv.setText(userName);
        contentTv.setText(label.getDiscussContent());
        createTimeTv.setText(DateUtils.formatRelative(label.getCreateTs()));
        commentBtn.setOnClickListener(this);
        // The count text is always set, but a count of zero or less hides the badge with GONE so
        // it takes no space.
        commentNumTv.setText(label.getCommentCount() + "");
        if (label.getCommentCount() <= 0) {
            commentNumTv.setVisibility(View.GONE);
        } else {
            commentNumTv.setVisibility(View.VISIBLE);
        }
        // Each branch calls updateAtUsers before setHasMoreVisible because updateAtUsers forces
        // the more hint to VISIBLE; the later call then hides the hint or replaces that state with
        // a measured result. Any other view type skips all of this and keeps what the layout
        // defines.
        switch (viewType) {
            case 108:
                // Types 108 and 109 reserve 17dp at the end of the member strip, while type 110
                // reserves none.
                updateAtUsers(label.getAtMemberInfos(), DimenUtils.dp2px(17));
                updateFileName(false, "");
                setHasMoreVisible(true);
                updateRootLayout();
                divideLine.setVisibility(View.INVISIBLE);
                setDeleteVisible(false);
                break;
            case 109:
                updateAtUsers(label.getAtMemberInfos(), DimenUtils.dp2px(17));
                updateFileName(true, label.getResource() == null ? "" : label.getResource().getResName());
                setHasMoreVisible(true);
                updateRootLayout();
                divideLine.setVisibility(View.INVISIBLE);
                setDeleteVisible(false);
                break;
            case 110:
                updateAtUsers(label.getAtMemberInfos(), 0);
                updateFileName(false, "");
                setHasMoreVisible(false);
                divideLine.setVisibility(View.VISIBLE);
                setDeleteVisible(true);
                // Only type 110 raises the content line limit, to 100.
                contentTv.setMaxLines(100);
                break;
            default:
                break;
        }

        // The snapshot spans the screen width minus 26dp, and its height is 60% of that width. For
        // example, on a 1080px screen where dp2px(26) returns 78, the width is 1002 and the height
        // is (int) 601.2 = 601. The same size is passed to buildResizedUrl, so the requested image
        // matches the view.
        int imgContentWidth = DimenUtils.getScreenWidth() - DimenUtils.dp2px(26);
        int imgContentHeight = (int) (imgContentWidth * 0.6);
        markImg.getLayoutParams().height = imgContentHeight;
        markImg.setImageURI(ImageUrlUtils.buildResizedUrl(label.getSnapshotImg(), imgContentWidth, imgContentHeight));
        markImg.setOnClickListener(this);
    }

    /**
     * 被@成员超过一行时显示“更多”提示
     */
    private void setHasMoreVisible(Boolean visible) {
        // Hiding here uses INVISIBLE, which keeps the hint's space, unlike the GONE used when
        // there are no members.
        if (!visible) {
            hasMoreTv.setVisibility(View.INVISIBLE);
            return;
        }
        // Limits the strip to one visible line. The real line count is only known after layout, so
        // a one-shot pre-draw listener reads getCurrentRealLineNum and shows the hint only when
        // the members need more than one line: 2 lines gives VISIBLE, 1 gives GONE.
        atMembersContainer.setLineNum(1);
        atMembersContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (atMembersContainer.getCurrentRealLineNum() > 1) {
                    hasMoreTv.setVisibility(View.VISIBLE);
                } else {
                    hasMoreTv.setVisibility(View.GONE);
                }
                // The listener removes itself so the check runs for a single frame, and returning
                // true lets that frame draw.
                atMembersContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }

    private void updateFileName(Boolean visible, String resName) {
        if (!visible) {
            fileNameTv.setVisibility(View.GONE);
        } else {
            // A null or empty name becomes an empty string, so setText never receives null.
            fileNameTv.setText(!TextUtils.isEmpty(resName) ? resName : "");
            fileNameTv.setVisibility(View.VISIBLE);
        }
    }


    private void updateAtUsers(List<UserDTO> userList, int space) {
        // When CollectionUtils reports the list empty, the strip, the tip, the more hint and the
        // container are all hidden together.
        if (CollectionUtils.isEmpty(userList)) {
            atMembersContainer.setVisibility(View.GONE);
            hasMoreTv.setVisibility(View.GONE);
            atTipsTv.setVisibility(View.GONE);
            atUserContainer.setVisibility(View.GONE);
            return;
        }
        atMembersContainer.setVisibility(View.VISIBLE);
        hasMoreTv.setVisibility(View.VISIBLE);
        atTipsTv.setVisibility(View.VISIBLE);
        atUserContainer.setVisibility(View.VISIBLE);

        atMembersContainer.setEndSpace(space);

        //remove all atItem besides the first
        int childCount = atMembersContainer.getChildCount();
        // Holders are recycled, so chips from an earlier bind must be cleared or they would pile
        // up; only the child at index 0 survives.
        if (childCount > 1) {
            atMembersContainer.removeViews(1, childCount - 1);
        }

        for (UserDTO user : userList) {
            // One chip is inflated per user, in list order, without attaching it, so addView
            // places each chip after the kept first child.
            View item = LayoutInflater.from(context).inflate(R.layout.view_atuser_tv, atMembersContainer, false);
            TextView tvAtUser = item.findViewById(R.id.atuser_tv);
            tvAtUser.setText(user.getAltDisplayName());
            atMembersContainer.addView(item);
        }

    }

    private void updateRootLayout() {
        // Used only by types 108 and 109: sets a card background, 12dp side margins and a 10dp top
        // margin. The cast requires rootLayout's params to be RecyclerView.LayoutParams.
        rootLayout.setBackground(context.getResources().getDrawable(R.drawable.mark_item_bg));
        int dp10 = DimenUtils.dp2px(10);
        int dp12 = DimenUtils.dp2px(12);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
        lp.setMargins(dp12, dp10, dp12, 0);
    }

    private void setDeleteVisible(Boolean visible) {
        // The button shows only when the caller asks for it, the current user id is non-empty and
        // that id equals the commit user's id. A null commit user compares as an empty id and so
        // never matches. Otherwise the button is INVISIBLE, keeping its space in the row.
        if (visible && !StringUtils.isEmpty(currentUserId) && currentUserId.equals(label.getCommitUser() == null ? "" : label.getCommitUser().getUserId())) {
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(this);
        } else {
            deleteBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. bind always registers this listener on the image and the comment
        // button, but on the delete button only when it is shown.
        switch (view.getId()) {
            case R.id.mark_img:
                trackClick();
                // The tracking event is recorded before the preview opens; the image view is
                // passed along with the snapshot URL.
                PhotoPreviewActivity.start(context, label.getSnapshotImg(), markImg);
                break;
            case R.id.comment_btn:
                if (commentListener != null) {
                    commentListener.onCommentClick(view, position);
                }
                break;
            case R.id.delete_btn:
                // Ownership is checked again here, so a delete click from anyone but the commit
                // user is dropped before it reaches the listener.
                String labelUserId = label.getCommitUser() == null ? "" : label.getCommitUser().getUserId();
                if (!currentUserId.equals(labelUserId)) {
                    return;
                }
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(view, position);
                }
                break;
        }
    }

    private void trackClick() {
        // Each view type maps to its own tracking event, and because viewType is fixed for the
        // holder, at most one of these branches runs.
        if (viewType == 108) {
            StatisUtils.track("05537", "allpostil全部标注列表", null);
        }
        if (viewType == 109) {
            // For type 109 the list kind comes from a tag stored on the parent view under
            // prj_mark_list_type. Values 1 and 0 each log their own event, and any other value
            // logs nothing. The int cast requires the tag to hold an Integer.
            View rootView = (View) itemView.getParent();
            int listType = (int) rootView.getTag(R.id.prj_mark_list_type);
            if (listType == 1) {
                StatisUtils.track("05537", "projectall全部", null);
            } else if (listType == 0) {
                StatisUtils.track("05537", "projectmine项目与我相关标注列表", null);
            }
        }
        if (viewType == 110) {
            StatisUtils.track("05534", "_postildetail标注详情", null);
        }
    }


    /**
     * Until a listener is set, delete clicks that pass the ownership check do nothing.
     */
    public void setDeleteListener(DeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setCommentListener(CommentClickListener listener) {
        this.commentListener = listener;
    }

    /**
     * Both callbacks receive the clicked view and the position saved by the last bind.
     */
    public interface DeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public interface CommentClickListener {
        void onCommentClick(View view, int position);
    }

}
