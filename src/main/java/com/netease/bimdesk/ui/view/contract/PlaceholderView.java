package com.netease.bimdesk.ui.view.contract;

/**
 * Declares no methods, so any class can implement it without adding code.
 */
public interface PlaceholderView {
    // marker view
}
