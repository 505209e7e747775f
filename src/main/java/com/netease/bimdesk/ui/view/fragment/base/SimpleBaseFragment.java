/*
 * Adds empty data load, refresh and clear hooks to BaseFragment, for subclasses to override.
 */
package com.netease.bimdesk.ui.view.fragment.base;

public class SimpleBaseFragment extends BaseFragment {


    public void onDataLoad() {

    }

    public void onDataRefresh() {

    }

    public void onDataClear() {

    }
}
