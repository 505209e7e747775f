/*
 * Marker contract that adds no members to ResourceContentView.
 */
package com.netease.bimdesk.ui.view.contract;

public interface EmptyResourceView extends ResourceContentView {
    // marker view
}
