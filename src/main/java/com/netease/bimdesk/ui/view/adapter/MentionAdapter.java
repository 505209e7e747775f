/*
 * Lists users for picking, builds a letter-to-position index for the fast-scroll view, and tracks
 * two selection lists. Each view holder gets a reference to the users list and to one selection
 * list, chosen by mode, and changes that list directly on click, so getSelectedUsers returns live
 * state. In mode 1815, clicks toggle secondarySelectedUsers, users already in selectedUsers are
 * shown disabled, and a role note is shown. In any other mode, clicks toggle selectedUsers.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.view.widget.indexer.FastScrollRecyclerView;
import com.netease.bimdesk.ui.view.widget.indexer.IndexedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MentionAdapter extends RecyclerView.Adapter<MentionAdapter.MentionViewHolder> implements IndexedAdapter {
    private final Context context;
    MentionViewHolderFactory factory;
    private final List<UserDTO> users = new ArrayList<>();
    /**
     * Primary selection, filled from outside. In mode 1815 these users are shown disabled instead
     * of being toggled.
     */
    private final List<UserDTO> selectedUsers = new ArrayList<>();
    /**
     * Selection that clicks toggle in mode 1815, in place of selectedUsers.
     */
    private final List<UserDTO> secondarySelectedUsers = new ArrayList<>();
    /**
     * First adapter position for each index letter, handed to the fast-scroll view through
     * getPositionMap.
     */
    private final HashMap<String, Integer> initialLetterIndex = new HashMap<>();
    private FastScrollRecyclerView recyclerView;
    private int mode;

    /**
     * Maps role ids to the role labels that bindRole shows.
     */
    private static final Map<Integer, String> ROLE_NAMES = new HashMap<Integer, String>() {
        {
            put(5, "负责人");
            put(3, "下载者");
            put(4, "编辑者");
            put(2, "只读者");
        }
    };

    private int currentRole;

    public MentionAdapter(Activity context, MentionViewHolderFactory factory) {
        this.context = context;
        this.factory = factory;
        this.mode = factory.getMode();
    }

    public void setCurrentRole(int currentRole) {
        this.currentRole = currentRole;
    }


    public void setUsers(List<UserDTO> users) {
        this.users.clear();
        this.users.addAll(users);
        buildIndex();
        notifyDataSetChanged();
        // recyclerView is set only in onAttachedToRecyclerView, so this requires the adapter to be
        // attached first. The layout refresh is posted 500 ms later so the fast-scroll view works
        // from the new items.
        recyclerView.postDelayed(new Runnable() {
            public void run() {
                recyclerView.setupLayout();
                recyclerView.invalidate();
            }
        }, 500);
    }

    /**
     * Returns the live list that the holders change, not a copy.
     */
    public List<UserDTO> getSelectedUsers() {
        if(isAtReminderMode())
            return this.secondarySelectedUsers;
        else return this.selectedUsers;
    }

    public void setSelectedUsers(List<UserDTO> selectedUsers) {
        if (selectedUsers == null) {
            return;
        }
        // Fills the existing list instead of replacing it, because holders keep a reference to
        // this list object.
        this.selectedUsers.clear();
        this.selectedUsers.addAll(selectedUsers);
    }

    private void buildIndex() {
        initialLetterIndex.clear();
        int N = users.size();
        for(int i = 0; i < N; i++) {
            String indexLetter = getIndexLetter(users.get(i).getNamePinyin());
            // Keeps only the first position for each letter. For example, pinyin an, bo, bai gives
            // A→0 and B→1, so jumping to a letter lands on its first occurrence in list order.
            if(!initialLetterIndex.containsKey(indexLetter)) {
                initialLetterIndex.put(indexLetter, i);
            }
        }

    }

    private String getIndexLetter(String name) {
        // Empty or null pinyin maps to "#"; otherwise the first character is upper-cased, so
        // "zhang" gives "Z" and "3d" gives "3".
        return StringUtils.isEmpty(name) ? "#" : Character.valueOf(Character.toUpperCase(name.charAt(0))).toString();
    }

    @Override
    public HashMap<String, Integer> getPositionMap() {
        return initialLetterIndex;
    }

    private boolean isAtReminderMode(){
        return this.mode == 1815;
    }

    @Override
    public MentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.at_remider_selector_item, parent, false);
        // The selection list is fixed when the holder is created, and the holder keeps that
        // reference for every later bind.
        return isAtReminderMode() ? factory.createViewHolder(rootView, users, secondarySelectedUsers) :
                factory.createViewHolder(rootView, users, selectedUsers);
    }

    @Override
    public void onBindViewHolder(MentionViewHolder holder, int position) {
        final UserDTO user = users.get(position);
        holder.bindUser(user);
        if (isAtReminderMode()) {
            // In mode 1815, users in the primary selection cannot be toggled, and each row also
            // shows the role note.
            holder.setDisabled(selectedUsers.contains(user));
            holder.bindRole(currentRole);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a FastScrollRecyclerView; any other RecyclerView throws
        // ClassCastException here.
        this.recyclerView = (FastScrollRecyclerView) recyclerView;
    }


    public static class MentionViewHolderFactory {
        private int mode;

        public MentionViewHolderFactory(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }

        MentionViewHolder createViewHolder(View rootView, List<UserDTO> users, List<UserDTO> selectedUsers) {
            return new MentionViewHolder(rootView, users, selectedUsers, mode);
        }


    }

    /**
     * One user row. It toggles that user in the shared selection list it was given and posts the
     * new selection count as an event.
     */
    static class MentionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final UserAvatarView avatarView;
        private final ImageView selectionView;
        private final List<UserDTO> users;
        private final List<UserDTO> selectedUsers;
        private TextView roleView;
        private UserDTO user;
        private boolean disabled;
        private int mode;

        MentionViewHolder(View rootView, List<UserDTO> users, List<UserDTO> selectedUsers, int mode) {
            super(rootView);
            nameView = (TextView) rootView.findViewById(com.chuangji.bimdesktop.R.id.tv_ars_user_name);
            avatarView = (UserAvatarView) rootView.findViewById(com.chuangji.bimdesktop.R.id.img_ars_user_avator);
            selectionView = (ImageView) rootView.findViewById(com.chuangji.bimdesktop.R.id.img_ars_selection);
            roleView = (TextView) rootView.findViewById(com.chuangji.bimdesktop.R.id.tv_ars_user_role);
            this.users = users;
            this.selectedUsers = selectedUsers;
            this.mode = mode;

            rootView.setOnClickListener(this);

        }

        void bindUser(UserDTO user) {
            this.user = user;
            this.nameView.setText(user.getDisplayName());
            this.avatarView.setUserAvatar(user);
            selectionView.setSelected(isUserSelected());
        }


        void setDisabled(boolean disabled) {
            this.disabled = disabled;
            this.nameView.setAlpha(this.disabled ? 0.5f : 1.0f);
            this.selectionView.setEnabled(!this.disabled);
            this.avatarView.setAlpha(this.disabled ? 0.5f : 1.0f);
        }

        void bindRole(int currentRole) {
            // The note is hidden when the user already has the current role or a zero role id;
            // otherwise a prefix is shown before the mapped label.
            if (currentRole == user.getRoldId() || user.isRoldIdZero()) {
                roleView.setVisibility(View.GONE);
            } else {
                roleView.setVisibility(View.VISIBLE);
                roleView.setText("已设置为" + ROLE_NAMES.get(user.getRoldId()));
            }
        }

        private boolean isUserSelected() {
            // Selection is checked by looking up the user at the adapter position in the shared
            // list, not by the bound user field.
            final int position = getAdapterPosition();
            return selectedUsers.contains(users.get(position));
        }

        private boolean isSpecialMode() {
            return this.mode == 1815;
        }

        private int getSelectedCount() {
            return selectedUsers.size();
        }

        public void onClick(View v) {
            // In mode 1815, clicks on disabled rows are ignored.
            if (isSpecialMode() && disabled) {//disabled状态不可选中
                return;
            }

            final int position = getAdapterPosition();
            boolean isUserSelected = isUserSelected();
            int selectedCount = getSelectedCount();
            // With 100 users selected, an unselected user cannot be added: an event is posted and
            // the selection stays unchanged.
            if (!isUserSelected && (selectedCount >= 100)) {//最多100个人
                EventBusUtil.post(CloudApiEventFactory.createLogoutEvent());
                return;
            }
            if (isUserSelected) {
                // The local count is adjusted so the posted status matches the size after the
                // toggle. For example, with 4 selected, tapping an unselected user posts 5.
                selectedCount--;
                selectedUsers.remove(users.get(position));
            } else {
                selectedCount++;
                selectedUsers.add(users.get(position));
            }
            EventBusUtil.post(CloudApiEventFactory.createStatusEvent(selectedCount));

            // Refreshes the check icon from the list itself after the change.
            selectionView.setSelected(isUserSelected());
        }


    }
}
