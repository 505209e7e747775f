/*
 * CustomPopupWindow subclass whose RecyclerView field is bound from the recycler_view id.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chuangji.bimdesktop.R;

public class HomeSelectorPopupWindow extends CustomPopupWindow {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

}
