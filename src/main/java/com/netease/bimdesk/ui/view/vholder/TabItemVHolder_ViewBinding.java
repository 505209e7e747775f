/*
 * Looks up the tab row's two views by id, stores them in a TabItemVHolder, and sets them back to
 * null on unbind.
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

public class TabItemVHolder_ViewBinding<T extends TabItemVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabItemVHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or a view has the wrong type.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mItemSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemName = null;
    target.mItemSelect = null;

    this.target = null;
  }
}
