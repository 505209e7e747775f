/*
 * Row holder for a user-selection list. The constructor inflates the row and caches its views.
 * bind fills in the display name, the avatar and the selection icon's selected state, and
 * setDisabledState dims a row that the caller marks as unavailable.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public final class AtReminderViewHolder extends RecyclerView.ViewHolder {

    private UserAvatarView avatarView;
    private TextView userNameTv;
    private ImageView selectionIcon;
    private TextView roleTv;

    private View divider;

    public AtReminderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.at_remider_selector_item, parent, false));
        userNameTv = itemView.findViewById(R.id.tv_ars_user_name);
        avatarView = itemView.findViewById(R.id.img_ars_user_avator);
        selectionIcon = itemView.findViewById(R.id.img_ars_selection);
        roleTv = itemView.findViewById(R.id.tv_ars_user_role);
        divider = itemView.findViewById(R.id.divide);
    }

    /**
     * The divider is exposed so the caller can show or hide it; nothing in this class changes its
     * visibility.
     */
    public final View getDivider() {
        return divider;
    }

    public final void bind(UserDTO user, boolean selected) {
        userNameTv.setText(user.getDisplayName());
        avatarView.setUserAvatar(user);
        // The flag goes through View.setSelected, so the icon's look for each state comes from its
        // drawable state rather than from code here.
        selectionIcon.setSelected(selected);
    }

    public final void setDisabledState(boolean disabled) {
        // Disabling the whole itemView, not just the icon, stops the row from reacting to clicks.
        // While disabled, the name and avatar drop to 50% alpha; they go back to full alpha when
        // enabled, so a recycled row is restored.
        itemView.setEnabled(!disabled);
        userNameTv.setAlpha(disabled ? 0.5f : 1.0f);
        selectionIcon.setEnabled(!disabled);
        avatarView.setAlpha(disabled ? 0.5f : 1.0f);
    }
}
