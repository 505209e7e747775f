/*
 * Inflates a person row and fills it from a BaseVO according to the item type. Type 104 reads
 * follow data, while types 112 and 117 read user data. The name, phone and avatar are set first,
 * then the followed and role icons are shown or hidden per type. Binding stops early, leaving the
 * views unchanged, when the needed DTO is missing. Any other item type sets the text and avatar
 * from the initial values and leaves both icons as they were.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.FollowUserDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.BaseVO;

public class HorizonPeopleHolder extends RecyclerView.ViewHolder {

    private UserAvatarView avatarView;
    private ImageView followedIcon;
    private ImageView roleIcon;
    private TextView nameView;
    private TextView phoneView;
    private Context context;

    public HorizonPeopleHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.horizon_people_item, container, false));
        this.context = container.getContext();
        nameView = (TextView) itemView.findViewById(R.id.user_true_name);
        phoneView = (TextView) itemView.findViewById(R.id.user_phone);
        avatarView = (UserAvatarView) itemView.findViewById(com.chuangji.bimdesktop.R.id.user_avator);
        followedIcon = (ImageView) itemView.findViewById(R.id.is_followed_iv);
        roleIcon = (ImageView) itemView.findViewById(R.id.role_img);
    }

    /**
     * followUserDTO and userDTO stay null unless their item type matches, which is why the icon
     * branches below test itemType again before using them.
     */
    public void bindPerson(BaseVO viewModel, int itemType) {
        FollowUserDTO followUserDTO = null;
        UserDTO userDTO = null;

        String name = "";
        String phone = "";
        String photo = "";
        if (itemType == 104) {
            followUserDTO = viewModel.getFollowUserDTO();
            if (followUserDTO == null) {
                return;
            }
            name = followUserDTO.getTrueName();
            phone = followUserDTO.getUserTel();
            photo = followUserDTO.getUserPhoto();
        }

        if (itemType == 112 || itemType == 117) {
            userDTO = viewModel.getUserDTO();
            if (userDTO == null) {
                return;
            }
            name = userDTO.getAltDisplayName();
            phone = userDTO.getUserTel();
            photo = userDTO.getUserPhoto();
        }

        // An empty name is replaced before it reaches both the text view and the avatar, so the
        // avatar is never given an empty name.
        if (StringUtils.isEmpty(name)) {
            name = "";
        }

        nameView.setText(name);
        phoneView.setText(phone);
        avatarView.setUserInfo(photo, name);

        // The followed icon shows only when getFollowed() is exactly 1; the role icon is always
        // hidden for this type.
        if (itemType == 104) {
            if (followUserDTO != null && followUserDTO.getFollowed() == 1) {
                followedIcon.setVisibility(View.VISIBLE);
            } else {
                followedIcon.setVisibility(View.GONE);
            }
            roleIcon.setVisibility(View.GONE);
            return;
        }

        if (itemType == 112) {
            // INVISIBLE keeps the icon's space in the layout here, whereas the other types use
            // GONE and remove it.
            followedIcon.setVisibility(View.INVISIBLE);
            int roleCd = userDTO.getRoleCd();
            updateRoleIcon(roleCd);
            return;
        }

        if (itemType == 117) {
            followedIcon.setVisibility(View.GONE);
            roleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Role 1 gets the owner drawable and role 2 the manager drawable. Any other value, for example
     * 3, hides the icon again after it was made visible.
     */
    private void updateRoleIcon(int roleId) {
        roleIcon.setVisibility(View.VISIBLE);
        switch (roleId) {
            case 1:
                roleIcon.setBackground(getIconDrawable(R.drawable.role_owner));
                break;
            case 2:
                roleIcon.setBackground(getIconDrawable(R.drawable.role_manager));
                break;
            default:
                roleIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resolves the drawable through the Context captured at construction.
     */
    @SuppressWarnings("deprecation")
    private Drawable getIconDrawable(@DrawableRes int roleId) {
        return context.getResources().getDrawable(roleId);
    }
}
