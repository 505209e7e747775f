/*
 * Child row in an expandable property list for a 3D element. It caches the key, value and shadow
 * views, bind writes one property's key and value, and setShadowVisible lets the caller show or
 * remove a shadow strip for that row.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.view.View;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.vo.Bim3DElement;

public class UnityPropChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

    TextView keyTv, valueTv;
    View shadowView;

    public UnityPropChildViewHolder(View view) {
        super(view);
        keyTv = view.findViewById(R.id.tv_unity_prop_key);
        valueTv = view.findViewById(R.id.tv_unity_prop_value);
        shadowView = view.findViewById(R.id.v_unity_prop_child_shadow);
    }

    public void bind(Bim3DElement.EProp eProp) {
        keyTv.setText(eProp.getKey());
        valueTv.setText(eProp.getValue());
    }

    public void setShadowVisible(boolean isVisible) {
        // Hiding uses GONE, so a hidden shadow takes up no space in the row.
        shadowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
