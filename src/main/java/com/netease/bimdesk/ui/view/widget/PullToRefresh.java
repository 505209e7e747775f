/*
 * A PtrFrameLayout that is preconfigured in every constructor. initHeader sets the background, the
 * close durations and the pull-to-refresh flags from resources, plus a fixed resistance and
 * trigger ratio. It then installs a RefreshHeaderView both as the header and as a UI handler.
 * getHeaderView returns that same instance, typed as RefreshHeaderView.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.netease.bimdesk.R;

public class PullToRefresh extends in.srain.cube.views.ptr.PtrFrameLayout {

    RefreshHeaderView headerView;

    public PullToRefresh(Context context) {
        super(context);
        initHeader();
    }

    public PullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        setBackgroundColor(Color.parseColor("#f1f1f1"));

        setDurationToClose(getResources().getInteger(R.integer.ptr_duration_to_close));
        setDurationToCloseHeader(getResources().getInteger(R.integer.ptr_duration_to_close_header));
        setResistance(1.7f);
        // A refresh triggers once the pull reaches 1.2 times the header height; for example, a 100
        // px header needs a 120 px pull.
        setRatioOfHeaderHeightToRefresh(1.2f);
        setPullToRefresh(getResources().getBoolean(R.bool.ptr_pull_to_fresh));
        setKeepHeaderWhenRefresh(getResources().getBoolean(R.bool.ptr_keep_header_when_refresh));
        headerView = new RefreshHeaderView(getContext());
        setHeaderView(headerView);
        // Registering the header as a UI handler lets it receive pull and refresh state changes;
        // setHeaderView alone only places it in the layout.
        addPtrUIHandler(headerView);
    }

    @Override
    public RefreshHeaderView getHeaderView() {
        return headerView;
    }
}
