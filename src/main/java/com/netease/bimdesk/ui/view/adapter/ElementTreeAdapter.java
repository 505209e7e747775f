/*
 * Shows a model's element tree as an expandable list where each Bim3DElement is a parent row and
 * its EProp items are child rows, using UnityProp parent and child view holders. The flattened row
 * list is rebuilt from the elements whenever they are set, after the first element is marked to
 * start expanded. expandedPosition records which parent row is open. Expanding a different parent
 * through the expand callback first collapses the recorded one, so that path keeps a single parent
 * open at a time.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.ui.vo.Bim3DElement;
import com.netease.bimdesk.ui.view.vholder.UnityPropChildViewHolder;
import com.netease.bimdesk.ui.view.vholder.UnityPropParentViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 模型属性适配器
 */
public class ElementTreeAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter {

    private Context context;
    /**
     * Flat-list row index of the parent that is currently open, or -1 when none is. It starts at 0
     * to match the first element, which the constructor marks expanded.
     */
    private int expandedPosition = 0;

    private List<Bim3DElement> elements;

    /**
     * @param elements 模型的构件树列表
     */
    public ElementTreeAdapter(Context context, @NonNull List<Bim3DElement> elements) {
        super(elements);
        this.elements = elements;
        expandFirstElement();
        // The base constructor has already flattened the list, but before the first element was
        // marked initially expanded. The list is rebuilt here so that element's children appear as
        // rows.
        mItemList.clear();
        mItemList.addAll(com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapterHelper.generateParentChildItemList(elements));
        this.context = context;
    }

    public void setElements(@NonNull List<Bim3DElement> elements) {
        // A null argument is replaced with an empty list despite the annotation, which leaves the
        // row list empty.
        this.elements = elements != null ? elements : Collections.<Bim3DElement>emptyList();
        expandFirstElement();
        mItemList.clear();
        mItemList.addAll(com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapterHelper.generateParentChildItemList(this.elements));
        // Records the first element as the open parent to match expandFirstElement, or -1 when
        // there are no elements.
        this.expandedPosition = EmptyUtils.isEmpty(this.elements) ? -1 : 0;
        notifyDataSetChanged();
    }

    private void expandFirstElement(){
        if(EmptyUtils.isEmpty(elements)) return;
        // This changes the caller's element object. It must run before the row list is generated,
        // or the flag has no effect on the rows.
        elements.get(0).setInitiallyExpanded();
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return this.createParentViewHolder(viewGroup);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        return this.createChildViewHolder(viewGroup);
    }

    public UnityPropParentViewHolder createParentViewHolder(ViewGroup parent) {
        final View parentRootView = LayoutInflater.from(context).inflate(R.layout.unity_prop_parent_item, parent, false);
        return new UnityPropParentViewHolder(parentRootView);
    }

    public UnityPropChildViewHolder createChildViewHolder(ViewGroup parent)  {
        final View childRootView = LayoutInflater.from(context).inflate(R.layout.unity_prop_child_item, parent, false);
        return new UnityPropChildViewHolder(childRootView);

    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder parentViewHolder, int position, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parentListItem) {
        final UnityPropParentViewHolder vh = (UnityPropParentViewHolder) parentViewHolder;
        this.bindParentViewHolder(vh, position, parentListItem);
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder childViewHolder, int position, Object childListItem) {
        final UnityPropChildViewHolder vh = (UnityPropChildViewHolder) childViewHolder;
        this.bindChildViewHolder(vh, position, childListItem);
    }

    public void bindParentViewHolder(UnityPropParentViewHolder vh, int position, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parentListItem) {
        final Bim3DElement element = (Bim3DElement) parentListItem;
        vh.bind(element);
    }


    public void bindChildViewHolder(UnityPropChildViewHolder vh, int position, Object childListItem) {
        final Bim3DElement.EProp prop = (Bim3DElement.EProp) childListItem;
        vh.bind(prop);
        // The shadow is visible only on the first child row, the one directly below its parent
        // row.
        vh.setShadowVisible(this.isFirstChildAt(position));
    }

    public boolean isChildAt(int position) {
        final Object object = getListItem(position);
        // Rows are either ParentWrapper objects or raw child items, so any non-null row that is
        // not a wrapper counts as a child.
        return object != null && !(object instanceof com.bignerdranch.expandablerecyclerview.Model.ParentWrapper);
    }


    public boolean isFirstChildAt(int position) {
        return isChildAt(position) && isParentAt(position - 1);
    }

    public boolean isParentAt(int position) {
        final Object object = getListItem(position);
        return object instanceof com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
    }

    @Override
    public void onParentListItemExpanded(int position) {
        // Collapses only when a different parent is open. Re-expanding the same row, or having
        // none open, goes straight to the base expansion.
        if(this.expandedPosition != -1 && this.expandedPosition != position){
            // If the open parent sits above the target, removing its children moves the target up.
            final boolean shouldMove = this.expandedPosition < position;
            final com.bignerdranch.expandablerecyclerview.Model.ParentWrapper wrapper = (com.bignerdranch.expandablerecyclerview.Model.ParentWrapper) getListItem(this.expandedPosition);
            if(wrapper != null && wrapper.isExpanded()) {
                wrapper.setExpanded(false);
                List children = wrapper.getChildItemList();
                if(children != null) {
                    final int num = children.size();
                    // Removes from the last child backwards so the indices still to be removed
                    // stay valid. For example, an open parent at row 0 with 3 children loses rows
                    // 3, 2, then 1.
                    for (int i = num - 1; i >= 0; i--) {
                        mItemList.remove(this.expandedPosition + i + 1);
                    }
                    this.notifyItemRangeRemoved(1 + this.expandedPosition, num);
                    this.notifyItemChanged(this.expandedPosition);
                    if(shouldMove) {
                        // Continuing the example, a target at row 5 becomes row 2 once the three
                        // child rows above it are gone.
                        position -= num;
                    }
                }
            }
        }
        super.onParentListItemExpanded(position);
        // Records the row after any shift, since that is where the newly opened parent now sits.
        this.expandedPosition = position;
    }
}
