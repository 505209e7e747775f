package com.netease.bimdesk.ui.view.fragment.base;

/**
 * Base of the paged fragments (activity.base.BaseFragment); all its members come from BaseFragment.
 */
public abstract class AbstractFragment extends BaseFragment {

}
