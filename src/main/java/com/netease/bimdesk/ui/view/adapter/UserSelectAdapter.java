/*
 * Lists users in a RecyclerView and tracks the chosen ones in a selectedUsers list that the caller
 * supplies. The select mode, which defaults to 1, decides both binding and clicks. Modes 1 and 2
 * toggle the clicked user, and mode 1 also disables rows for users already in the project. Modes 3
 * and 4 keep at most one user selected. After each click the PageListener gets the position and
 * every row is rebound, so setSelectedUsers and setItemClickListener must be called first.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.unitybridge.PageListener;
import com.netease.bimdesk.ui.view.vholder.AtReminderViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class UserSelectAdapter extends RecyclerView.Adapter {
   /**
    * The list is shared with the caller rather than copied, so clicks add to and remove from the
    * caller's list directly.
    */
   public List<UserDTO> selectedUsers;
   public PageListener itemClickListener;
   /**
    * Filled by setUserInfos, which copies the given users but does not notify, so callers must
    * refresh the view themselves.
    */
   private final ArrayList<UserDTO> userInfos = new ArrayList<>();
   private int selectMode = 1;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindUserHolder((AtReminderViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createUserHolder(parent, viewType);
   }

   public final void setSelectedUsers(List<UserDTO> users) {
      this.selectedUsers = users;
   }

   public final PageListener getItemClickListener() {
      return this.itemClickListener;
   }

   public final int getSelectMode() {
      return this.selectMode;
   }

   public final void setSelectMode(int selectMode) {
      this.selectMode = selectMode;
   }

   public final void setUserInfos(List<? extends UserDTO> list) {
      this.userInfos.clear();
      this.userInfos.addAll(list);
   }

   public final void setItemClickListener(PageListener listener) {
      this.itemClickListener = listener;
   }

   public void bindUserHolder(AtReminderViewHolder holder, int position) {
      if (holder != null) {
         UserDTO userDTO = this.userInfos.get(holder.getAdapterPosition());
         boolean selected;
         switch (this.selectMode) {
            case 1:
               // users already in the project are shown as selected and cannot be clicked
               if (userDTO.isInProject()) {
                  holder.itemView.setEnabled(false);
                  // Bound as selected regardless of selectedUsers, and returns before the general
                  // bind below.
                  holder.bind(userDTO, true);
                  return;
               }
               holder.itemView.setEnabled(true);
               selected = this.isUserSelected(userDTO);
               break;
            case 2:
               selected = this.isUserSelected(userDTO);
               break;
            case 3:
            case 4:
               selected = this.isUserSelected(userDTO);
               break;
            default:
               // Any mode outside 1 to 4 leaves the holder unbound.
               return;
         }
         holder.bind(userDTO, selected);
      }
   }

   @Override
   public int getItemCount() {
      return this.userInfos.size();
   }

   public AtReminderViewHolder createUserHolder(ViewGroup parent, int viewType) {
      final AtReminderViewHolder viewHolder = new AtReminderViewHolder(parent);
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            int position = viewHolder.getAdapterPosition();
            // The selection state is read before any change, so the helpers know which way to flip
            // it.
            boolean wasSelected = UserSelectAdapter.this.isUserSelected(UserSelectAdapter.this.userInfos.get(viewHolder.getAdapterPosition()));
            switch (UserSelectAdapter.this.getSelectMode()) {
               case 1:
                  UserSelectAdapter.this.toggleSelection(wasSelected, position);
                  break;
               case 2:
                  UserSelectAdapter.this.toggleSelection(wasSelected, position);
                  break;
               case 3:
               case 4:
                  UserSelectAdapter.this.resetSelection(wasSelected, position);
                  break;
               default:
                  // Other modes change nothing but still notify the listener and refresh the rows.
                  break;
            }
            UserSelectAdapter.this.getItemClickListener().onPageChanged(position);
            UserSelectAdapter.this.notifyDataSetChanged();
         }
      });
      return viewHolder;
   }

   // single selection: the clicked user replaces the selection unless it was already selected
   private final void resetSelection(boolean wasSelected, int position) {
      // For example, with B selected, clicking A leaves only A selected, and clicking B again
      // leaves the selection empty.
      this.selectedUsers.clear();
      if (!wasSelected) {
         this.selectedUsers.add(this.userInfos.get(position));
      }
   }

   /**
    * Multiple selection removes the user if already selected and otherwise appends it. Membership
    * relies on UserDTO equality through contains and remove.
    */
   private final void toggleSelection(boolean wasSelected, int position) {
      if (wasSelected) {
         this.selectedUsers.remove(this.userInfos.get(position));
         return;
      }
      this.selectedUsers.add(this.userInfos.get(position));
   }

   public final boolean isUserSelected(UserDTO userDTO) {
      return this.selectedUsers.contains(userDTO);
   }
}
