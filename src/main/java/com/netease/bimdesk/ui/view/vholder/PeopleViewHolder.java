/*
 * User row for the vertically sorted screen: the constructor inflates vertical_people_item and
 * caches the name and avatar views, and bind fills both from a BaseVO.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.BaseVO;

/**
 * 垂直排序界面的用户
 */
public class PeopleViewHolder extends RecyclerView.ViewHolder {
    /**
     * 视图参照
     */
    private View rootView;
    private TextView trueNameView;
    private UserAvatarView avatarView;
    private Context context;

    public PeopleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_people_item, parent, false));
        rootView = itemView;
        context = parent.getContext();
        trueNameView = (TextView) rootView.findViewById(R.id.user_true_name);
        avatarView = (UserAvatarView)itemView.findViewById(com.chuangji.bimdesktop.R.id.user_avator);
    }

    /**
     * Only type 116 reads user data, taking the alternate display name and photo from getUserDTO.
     * Any other type shows an empty name and passes empty strings to the avatar.
     */
    public void bind(BaseVO baseVO, int type) {
        /* 设置用户数据 */
        String uName = "";
        String photo = "";

        if (type == 116) {
            UserDTO user = baseVO.getUserDTO();
            // With type 116 and no user, the views keep whatever the previous bind set.
            if (user == null) {
                return;
            }
            uName = user.getAltDisplayName();
            photo = user.getUserPhoto();
        }
        // Anything StringUtils treats as empty becomes "", so the text view and avatar get the
        // same name.
        if (StringUtils.isEmpty(uName)) {
            uName = "";
        }

        trueNameView.setText(uName);
        avatarView.setUserInfo(photo, uName);
    }
}
