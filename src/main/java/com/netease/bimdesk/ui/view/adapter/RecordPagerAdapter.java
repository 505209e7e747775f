/*
 * Pages between a file-record fragment and a project-record fragment, and keeps a shared
 * scrollable layout pointed at whichever page is current. When the ViewPager marks a page as
 * primary, the page is registered with the layout's scroll helper if it can provide a scrollable
 * view. The page is also remembered as the current one, and the layout is scrolled back to the top
 * when the helper reports empty.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.netease.bimdesk.ui.view.activity.base.BaseFragment;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragment;
import com.netease.bimdesk.ui.view.widget.ScrollHelper;
import com.netease.bimdesk.ui.view.widget.ScrollableLayoutView;

public class RecordPagerAdapter extends FragmentStatePagerAdapter {
    private BaseFragment currentPage;
    private ScrollableLayoutView scrollableLayout;

    public RecordPagerAdapter(FragmentManager fm, ScrollableLayoutView scrollableLayout) {
        super(fm);
        this.scrollableLayout = scrollableLayout;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FileRecordFragment.newInstance();
        }
        // Any position other than 0 gives the project-record page; getCount keeps positions to 0
        // and 1.
        return ProjectRecordFragment.newInstance();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The superclass call comes first so the pager's own primary-item handling is done before
        // the scroll helper is updated.
        super.setPrimaryItem(container, position, object);
        if (object instanceof ScrollHelper.ScrollableViewProvider) {
            scrollableLayout.getHelper().setProvider((ScrollHelper.ScrollableViewProvider) object);
        }
        // Remembered for getCurrentPage; the cast requires every page to be a BaseFragment.
        currentPage = (BaseFragment) object;
        // Checked after the provider may have been swapped, so the result reflects the newly
        // registered page when it supplied one.
        if (scrollableLayout.getHelper().isEmpty()) {
            scrollableLayout.scrollTo(0, 0);
        }
    }

    /**
     * Null until the ViewPager first sets a primary item.
     */
    public BaseFragment getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
