package com.netease.bimdesk.ui.view.activity.base;

import android.view.View;

/**
 * A page of a pager inside a scrollable layout; the page names the view that scrolls.
 */
public abstract class BasePageFragment extends BaseFragment {

    public abstract View getScrollableView();
}
