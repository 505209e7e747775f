/*
 * Maps each list row model to an integer view type, with one overload per model class. Java picks
 * the overload by the argument's compile-time type, so a Visitable implementation can pass itself
 * and reach the method for its own class.
 */
package com.netease.bimdesk.ui.view.adapter2;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.CommonViewPO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.SearchResourceDTO;
import com.netease.bimdesk.data.entity.UserDTO;

public interface ViewTypeVisitor {

    int getViewType(NoticesMessageDTO noticesMessageDTO);

    int getViewType(ApproveTaskDTO approveTaskDTO);

    int getViewType(ApproveProcessSpeedDTO processSpeedDTO);

    int getViewType(ApproveProcessInfoDTO info);

    int getViewType(SearchResourceDTO searchResourceDTO);

    int getViewType(CommonViewPO po);

    int getViewType(UserDTO userDTO);
}
