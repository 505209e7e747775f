/*
 * Looks up the folder row's name, check mark and scroll view by id, stores them in an
 * UploadFolderVHolder, and sets them back to null on unbind.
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
import com.netease.bimdesk.ui.view.widget.TouchHorizontalScrollView;

public class UploadFolderVHolder_ViewBinding<T extends UploadFolderVHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UploadFolderVHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFolderName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mFolderName'", TextView.class);
    target.mFolderSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mFolderSelect'", ImageView.class);
    // The scroll view must be a TouchHorizontalScrollView, or this lookup throws.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.item_scrollView, "field 'mScrollView'", TouchHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFolderName = null;
    target.mFolderSelect = null;
    target.mScrollView = null;

    this.target = null;
  }
}
