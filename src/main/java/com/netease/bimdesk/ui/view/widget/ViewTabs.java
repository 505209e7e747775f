/*
 * A horizontal tab bar that switches which fragment is visible in a container. Each tab's fragment
 * is built by its provider on first selection and added to the container. After that it is only
 * shown or hidden, with one transaction per switch. setupFragments must be called before
 * setCurrentTab, which does nothing until then. Selecting the current tab again asks its fragment
 * to refresh. Switching tabs tells the new fragment to load and the previous one to clear.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ViewTabs extends RelativeLayout {
    public interface FragmentProvider {
        SimpleBaseFragment createFragment();
    }

    /**
     * One record per tab, keyed by tab index. The fragment stays null until the tab is first
     * selected.
     */
    public class TabInfo {
        public SimpleBaseFragment fragment;
        public SingleTabView tabView;
        public FragmentProvider provider;

        public TabInfo(final SimpleBaseFragment fragment, final SingleTabView tabView, final FragmentProvider provider) {
            this.fragment = fragment;
            this.tabView = tabView;
            this.provider = provider;
        }
    }

    private FragmentManager fragmentManager;
    private int containerId;
    private Map<Integer, TabInfo> tabs = new HashMap<>();
    /**
     * -1 means no tab has been selected yet, so there is no previous tab to clear.
     */
    private int currentTab = -1;
    private LinearLayout tabContainer;
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            // Each tab view carries its index as its tag, set in createTab, so any other tag is
            // ignored.
            Object tag = view.getTag();
            if (!(tag instanceof Integer)) {
                return;
            }

            Integer value = (Integer) tag;
            // Leaving tab 2 clears its red dot
            if (2 == currentTab && value != 2) {
                setRedDotVisible(2, false);
            }
            setCurrentTab(value);
        }
    };

    public ViewTabs(Context context) {
        super(context);
        initContainer();
    }

    public ViewTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setupFragments(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addTab(int tabIndex, String label, FragmentProvider provider,int drawableOne, int drawableTwo, int resTextColor) {
        // Every tab added this way passes -1 for both the red-dot and the normal icon ids.
        createTab(tabIndex, label, provider, -1, -1, drawableOne, drawableTwo, resTextColor);
    }

    private SingleTabView createTab(int tabIndex, String label, FragmentProvider provider, int redDotResId, int normalIconResId,int drawableOne, int drawableTwo, int resTextColor) {


        SingleTabView tabView = new SingleTabView(getContext());
        tabView.setContent(label);
        tabView.setTag(tabIndex);
        tabView.setIconResources(redDotResId, normalIconResId);
        tabView.setBackgroundResources(drawableOne,drawableTwo,resTextColor);
        tabView.setOnClickListener(this.tabClickListener);
        // Adding the same index again replaces its map entry, but the old tab view stays in the
        // row.
        tabs.put(tabIndex, new TabInfo(null, tabView, provider));
        // Tabs appear left to right in the order they are added, not sorted by index.
        tabContainer.addView(tabView);
        return tabView;
    }

    public void setRedDotVisible(int tabIndex, boolean visible) {

        TabInfo tabInfo = tabs.get(tabIndex);
        // An index that was never added is ignored.
        if (tabInfo == null || tabInfo.tabView == null) return;

        tabInfo.tabView.setRedDotVisibility(visible);
    }

    public void setCurrentTab(int tabIndex) {
        if (fragmentManager == null) return;

        TabInfo tabInfo = tabs.get(tabIndex);
        if (tabInfo == null) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Sets the fade animations for enter, exit, pop-enter and pop-exit.
        transaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_fade_out);

        // On first selection the provider builds the fragment once and it is added under its class
        // name. Later selections reuse that fragment.
        if (tabInfo.fragment == null) {
            tabInfo.tabView.setIsSelected(true);
            tabInfo.fragment = tabInfo.provider.createFragment();
            if (!tabInfo.fragment.isAdded()) {
                transaction.add(containerId, tabInfo.fragment, tabInfo.fragment.getClass().getName());
            }
        } else if (tabIndex == currentTab) {
            tabInfo.fragment.onDataRefresh();
        }

        if (tabIndex != currentTab) {
            // Hides every other created fragment and tells each tab view which index is selected.
            // HashMap order does not matter here.
            for (int t : tabs.keySet()) {
                if (t != tabIndex) {
                    if (tabs.get(t).fragment != null) {
                        transaction.hide(tabs.get(t).fragment);
                    }
                }
                tabs.get(t).tabView.setSelected(tabIndex);
            }
            transaction.show(tabInfo.fragment);
            transaction.commit();
            // commit is asynchronous, so onDataLoad may run before the show takes effect.
            tabInfo.fragment.onDataLoad();
            tabInfo.tabView.setIsSelected(true);
            // The previous tab is deselected and told to clear only after the new fragment has
            // been asked to load.
            if (currentTab > -1) {
                TabInfo prevTab = tabs.get(currentTab);
                prevTab.tabView.setIsSelected(false);
                prevTab.fragment.onDataClear();
            }
        }
        // Updated last, so the checks above compare against the tab being left.
        currentTab = tabIndex;

    }

    public int getCurrentTabIndex() {
        return currentTab;
    }

    public SimpleBaseFragment getCurrentFragment() {
        return currentTab > -1 ? getFragment(currentTab) : null;
    }

    public SimpleBaseFragment getFragment(int tabIndex) {
        // For an added tab that has not been selected yet, this returns null.
        return tabs != null ? (tabs.get(tabIndex).fragment) : null;
    }

    private void initContainer() {
        tabContainer = new LinearLayout(getContext());
        // The inner row fills this layout and holds the tab views horizontally. Tabs can only be
        // added after construction has created it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(lp);
        this.addView(tabContainer);
    }

}
