/*
 * Adds nothing to PopupWindow and only gives the platform popup a type in this widget package.
 */
package com.netease.bimdesk.ui.view.widget;

import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
}
