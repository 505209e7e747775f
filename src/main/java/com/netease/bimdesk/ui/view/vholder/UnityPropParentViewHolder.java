/*
 * Group header in the expandable property list. It shows an element's category name next to a text
 * control that alone toggles expansion, and it keeps that control's label in step with the
 * expanded state.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.view.View;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.vo.Bim3DElement;

public class UnityPropParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

    private TextView categoryTv;
    private TextView expandTv;

    public UnityPropParentViewHolder(View view) {
        super(view);
        categoryTv = view.findViewById(R.id.tv_unity_prop_parent);
        expandTv = view.findViewById(R.id.tv_unity_prop_parent_expand);

        // Only this text view gets the holder as its click listener, and because
        // shouldItemViewClickToggleExpansion returns false, taps elsewhere on the row do not
        // toggle expansion.
        expandTv.setOnClickListener(this);

        updateExpandText();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, so isExpanded() already reflects the toggle when the label
        // is refreshed.
        super.onClick(view);
        updateExpandText();
    }

    private void updateExpandText() {
        expandTv.setText(isExpanded() ? "折叠" : "展开");
    }

    public void bind(Bim3DElement bim3DElement) {
        categoryTv.setText(bim3DElement.getCategoryName());
        // The label is refreshed on bind too, because a recycled header may be in a different
        // expansion state than the text it last showed.
        updateExpandText();
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
}
