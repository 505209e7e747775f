/*
 * View holder for one member. It inflates the vertical people item and, on bind, writes the name
 * from getAltDisplayName under the avatar, falling back to an empty name.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

/**
 * Member cell in a member grid: the member's avatar with the name under it.
 */
public class MemberViewHolder extends BaseItemHolder {

    private TextView nameView;
    private UserAvatarView avatarView;

    public MemberViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_people_item, parent, false));
        nameView = (TextView) itemView.findViewById(R.id.user_true_name);
        avatarView = (UserAvatarView) itemView.findViewById(com.chuangji.bimdesktop.R.id.user_avator);
    }

    @Override
    public void bindItem(Visitable visitable) {
        UserDTO user = (UserDTO) visitable;
        // A null user leaves the cell as it was last bound.
        if (user == null) {
            return;
        }
        String name = user.getAltDisplayName();
        if (name == null) {
            name = "";
        }
        nameView.setText(name);
        // The avatar receives the same name, so with a missing name it gets "" rather than null.
        avatarView.setUserInfo(user.getUserPhoto(), name);
    }
}
