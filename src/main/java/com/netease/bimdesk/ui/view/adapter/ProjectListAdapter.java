/*
 * Shows a list of projects with an optional trailing row for adding a project. getItemCount adds
 * one row when hasFooter is set. getItemViewType gives 1 to positions inside the project list and
 * 2 to the extra row, and onCreateViewHolder and onBindViewHolder turn those codes into project
 * and add-project holders. Display flags and the selection are pushed into each project holder at
 * bind time, so a flag change shows only on rows bound afterward.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.vholder.AddProjectViewHolder;
import com.netease.bimdesk.ui.view.vholder.ShowProjectVHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter {

    /**
     * Forwarded to each project holder's setShowStar at bind time.
     */
    private Boolean showDivider = true;
    private Boolean expanded = false;

    /**
     * Starts at -1, before any selection is made.
     */
    private int selectedPosition = -1;
    private List<ProjectDetailDTO> projects = new ArrayList<>();
    private OnProjectClickListener itemClickListener;
    private boolean hasFooter;
    private View.OnClickListener footerClickListener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    int mode;

    /**
     * Set by ProjectListAdapterMembersInjector and passed to both holder types when they are
     * created.
     */
    BimRepository repository;

    public void setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setItemClickListener(OnProjectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                return new ShowProjectVHolder(repository, parent);
            case 2:
                return new AddProjectViewHolder(parent, repository);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by position rather than by holder class, and the cast relies on
        // getItemViewType having produced this holder.
        if(getItemViewType(position) == 1){
            ShowProjectVHolder projectHolder = (ShowProjectVHolder) holder;
            projectHolder.setItemClickListener(itemClickListener);
            projectHolder.setShowStar(showDivider);
            projectHolder.setSelectMode(expanded);
            projectHolder.setSelectedPosition(selectedPosition);
            projectHolder.bind(projects.get(position));
        } else {
            AddProjectViewHolder addHolder = (AddProjectViewHolder) holder;
            addHolder.setItemClickListener(footerClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 projects with a footer give 4 rows, and position 3 is the footer.
        if(hasFooter){
            return projects.size() + 1;
        }
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the project count is treated as the footer; with hasFooter
        // false, getItemCount never reaches such positions.
        if(position < projects.size()){
            return 1;
        } else {
            return 2;
        }
    }

    public void setProjects(List<ProjectDetailDTO> projects) {
        // Keeps the caller's list object itself rather than copying it, then asks for every row to
        // be redrawn.
        this.projects = projects;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position){
        // Redraws the old row first so its highlight clears, then the new row; passing the current
        // position again does nothing.
        if(selectedPosition != position){
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    public void setExpanded(Boolean expanded) {
        // No redraw is requested here, so the new value takes effect only on rows bound after this
        // call.
        this.expanded = expanded;
    }

    public void setHasFooter(boolean hasFooter) {
        // Changes the row count without notifying RecyclerView, so callers must notify it
        // afterward.
        this.hasFooter = hasFooter;
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Set on each project holder at bind time; ShowProjectVHolder decides when it is invoked.
     */
    public interface OnProjectClickListener {
        void onProjectClick(View view, int position, ProjectDetailDTO resultEntryPO);
    }
}
