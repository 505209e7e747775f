/*
 * Callback interface that receives a new current page number.
 */
package com.netease.bimdesk.ui.view.unitybridge;

public interface PageListener {
    void onPageChanged(int currentPage);
}
