/*
 * Connects WebViewActivity's mWebView and mProgressBar fields to the views with ids bim_webview
 * and web_loading_pb in a given root view. It also clears those fields again on unbind. The
 * constructor looks up both views as required ones of the stated types, and it keeps the target so
 * unbind can null the fields.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.netease.bimdesk.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bim_webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_loading_pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: the first call clears the target, so a second call throws
    // IllegalStateException instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
