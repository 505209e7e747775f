package com.netease.bimdesk.ui.view.widget;

/**
 * Home tab selector; TabAdapter reports the tapped tab through its listener.
 */
public class HomeSelectorView {

    public interface OnSelectorClickListener {
        void onSelected(int position);
    }
}
