/*
 * Binds the three VHolderSlideMenuItem views by id when constructed and nulls them in unbind.
 * Unbind also clears target, so it may run only once.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class VHolderSlideMenuItem_ViewBinding<T extends VHolderSlideMenuItem> implements Unbinder {
  protected T target;

  @UiThread
  public VHolderSlideMenuItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested
    // ImageView or TextView.
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemTip = Utils.findRequiredViewAsType(source, R.id.item_red_tip, "field 'mItemTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemTip = null;

    this.target = null;
  }
}
