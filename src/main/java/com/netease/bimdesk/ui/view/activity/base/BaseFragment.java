/*
 * Abstract fragment base with no members, joining AbstractFragment with
 * ScrollHelper.ScrollableViewProvider.
 */
package com.netease.bimdesk.ui.view.activity.base;

import com.netease.bimdesk.ui.view.fragment.base.AbstractFragment;
import com.netease.bimdesk.ui.view.widget.ScrollHelper;

public abstract class BaseFragment extends AbstractFragment implements ScrollHelper.ScrollableViewProvider {

}
