/*
 * Adds nothing to BaseView and exists only as a separate type name.
 */
package com.netease.bimdesk.ui.view.contract;

public interface SimpleBaseView extends BaseView {
}
