/*
 * Backs the HomeActivity side menu with a fixed list of five entries, each tagged with a numeric
 * menu type that also serves as its RecyclerView view type. A click on a row first calls
 * selectItem to move the highlight. It then runs the action for that type: switching the
 * activity's fragment, requesting camera permission or opening a customer service chat, followed
 * by a statistics event. The red-tip setters address the last two entries by position, so they
 * depend on the order in which the constructor adds items.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.ui.errors.CustomerServiceHelper;
import com.netease.bimdesk.ui.errors.PermissionHelper;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.fragment.HomeFragment;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;
import com.netease.bimdesk.ui.view.fragment.SettingFragment;
import com.netease.bimdesk.ui.view.vholder.VHolderSlideMenuItem;
import com.netease.bimdesk.ui.vo.SlideMenuItemVO;
import com.netease.bimdesk.util.StatisUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//滑动侧边栏适配器
public class SlideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives fragment switches and is passed to the permission and customer service helpers.
     */
    private HomeActivity activity;
    private List<SlideMenuItemVO> menuItems;


    public SlideMenuAdapter(HomeActivity activity) {
        this.activity = activity;
        menuItems = new ArrayList<>();
        // The type 16 entry starts selected, and entries are added in type order 16, 48, 64, 80,
        // 96.
        menuItems.add(SlideMenuItemVO.newItem(
                16,
                R.drawable.project_selector,
                "全部项目", true));
        menuItems.add(SlideMenuItemVO.newItem(
                48,
                R.drawable.off_line_file_selctor,
                "离线文件"));
        menuItems.add(SlideMenuItemVO.newItem(
                64,
                R.drawable.scan_selector,
                "扫一扫"));
        menuItems.add(SlideMenuItemVO.newItem(
                80,
                R.drawable.set_selector,
                "设置"));
        menuItems.add(SlideMenuItemVO.newItem(
                96,
                R.drawable.feedback,
                "意见反馈"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every menu type uses the same holder class, so viewType is ignored here.
        return new VHolderSlideMenuItem(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return menuItems.get(position).getMenuType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {
        if (holder instanceof VHolderSlideMenuItem) {
            // The adapter position is captured at bind time and reused later by the click
            // listener.
            final int position = holder.getAdapterPosition();
            VHolderSlideMenuItem itemHolder = (VHolderSlideMenuItem) holder;
            itemHolder.bind(menuItems.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before the action, and for types 64 and 96 it leaves the highlight
                    // unchanged.
                    selectItem(position);
                    String eventId;
                    // the menu type picks the action and the statistics event to send
                    switch (getItemViewType(position)) {
                        case 16:
                            activity.switchFragment(HomeFragment.newInstance());
                            eventId = "02202";
                            break;
                        // Type 32 and unknown types return before tracking, so no event is sent
                        // for them, and none of the constructor's entries has type 32.
                        case 32:
                            return;
                        case 48:
                            activity.switchFragment(NotificationFragment.newInstance());
                            eventId = "02204";
                            break;
                        case 64:
                            PermissionHelper.requestCameraPermission(activity);
                            eventId = "02205";
                            break;
                        case 80:
                            activity.switchFragment(SettingFragment.newInstance());
                            eventId = "02206";
                            break;
                        case 96:
                            CustomerServiceHelper.openServiceChat(activity,
                                    AppConfig.baseUrl, "网站",
                                    null);
                            eventId = "02207";
                            break;
                        default:
                            return;
                    }
                    // Reached only from the five handled types, each of which has assigned
                    // eventId.
                    StatisUtils.track(eventId, (Map) null);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Only types 16, 48 and 80 can take the highlight. For example, clicking position 3 (type 80)
     * while position 0 is selected clears position 0, marks position 3 and rebinds every row.
     */
    private void selectItem(int position) {
        SlideMenuItemVO selectedItem = menuItems.get(position);
        int type = getItemViewType(position);
        // Clicking the entry that is already selected returns without a refresh.
        if (selectedItem.isSelected) return;
        if (type == 64
                || type == 96) {
            return;
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                SlideMenuItemVO tempItem = menuItems.get(i);
                tempItem.isSelected = i == position;
            }
            notifyDataSetChanged();
        }
    }

    public void setLastItemRedTip(boolean showTip) {
        // With the five built-in entries this is position 4, type 96.
        menuItems.get(getItemCount() - 1).isShowRedTip = showTip;
        notifyDataSetChanged();
    }

    public void setSecondLastItemRedTip(boolean showTip) {
        // With the five built-in entries this is position 3, type 80.
        menuItems.get(getItemCount() - 2).isShowRedTip = showTip;
        notifyDataSetChanged();
    }
}
