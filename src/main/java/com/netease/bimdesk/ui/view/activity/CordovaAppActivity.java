/*
 * Hosts a web page inside a Cordova WebView under a native title bar. The title and URL arrive in
 * a serialized PageConfig. onCreate parses the intent and then binds views and injects
 * dependencies. Only after that does it start the Cordova engine, whose createViews() override
 * needs the bound container and the injected resource loader. Engine messages drive the loading
 * bar. A custom chrome client shows the page's fullscreen views over the whole web root.
 * showConfirmDialog hands signature uploads to the presenter and closes the screen when the upload
 * succeeds.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di2.DaggerCordovaAppComponent;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.SignatureUploadPresenter;
import com.netease.bimdesk.ui.view.contract.ConfirmDialogView;
import com.netease.bimdesk.ui.view.contract.LifecycleView;
import com.netease.bimdesk.ui.view.helper.UiHelper;

import java.io.Serializable;

import javax.inject.Inject;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.HttpResourceLoader;
import org.apache.cordova.LOG;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class CordovaAppActivity extends CordovaActivity implements LifecycleView, ConfirmDialogView {

  /**
   * Serializable so it can travel as the "key_config" intent extra; the fields are package-private
   * and read directly by the activity.
   */
  public static class PageConfig implements Serializable {
    String title;
    String url;

    public static class Builder {
      private String title;
      private String url;

      public Builder setTitle(String title) {
        this.title = title;
        return this;
      }

      public Builder setUrl(String url) {
        this.url = url;
        return this;
      }

      /**
       * Copies whatever has been set. A field never set stays null, and a null url makes onCreate
       * finish the activity.
       */
      public PageConfig build() {
        PageConfig config = new PageConfig();
        config.title = this.title;
        config.url = this.url;
        return config;
      }
    }
  }

  /**
   * Does not check its arguments; a null config is passed through and rejected later by
   * parseIntent() and onCreate().
   */
  public static void start(Context context, PageConfig config) {
    Intent intent = new Intent(context, CordovaAppActivity.class);
    intent.putExtra("key_config", config);
    context.startActivity(intent);
  }

  @BindView(R.id.web_root)
  ViewGroup mVgWebRoot;
  @BindView(R.id.toolbar_layout)
  View mVTitleBar;
  @BindView(R.id.web_loading_pb)
  ProgressBar mPbLoading;
  @BindView(R.id.content_container)
  ViewGroup mWebContainer;

  PageConfig config;

  private String url;

  @Inject
  HttpResourceLoader resourceLoader;

  @Inject
  SignatureUploadPresenter presenter;

  @Override public void onCreate(final Bundle savedInstanceState) {
    if (DebugLog.isDebugEnabled()) {
      LOG.setLogLevel("DEBUG");
    }

    // Runs before super.onCreate so that config and url are known before anything else is set up.
    parseIntent();

    super.onCreate(savedInstanceState);
    // parseIntent() only toasts and calls onBackPressed(); this check is what actually stops
    // setup, before any view or engine work.
    if (config == null || StringUtils.isEmpty((CharSequence) url)) {
      finish();
      return;
    }
    UiHelper.setTranslucentStatusBar(this);
    setContentView(R.layout.cordova_app_activity);
    ButterKnife.bind(this);

    initTitleBar();

    injectDependencies();

    // start the cordova app engine
    super.init();

    loadUrl(url);
  }

  private void injectDependencies() {
    AppComponent component = ((BimApplication) getApplication()).getAppComponent();
    DaggerCordovaAppComponent.builder()
            .appComponent(component)
            .build()
            .inject(this);
  }

  /**
   * Shows a toast and calls onBackPressed() in two cases: no usable config, or a config whose url
   * is empty.
   */
  private void parseIntent() {
    Intent intent = getIntent();
    config = (PageConfig) intent.getSerializableExtra("key_config");
    if (EmptyUtils.isEmpty(config)) {
      showToast("参数有误");
      onBackPressed();
      return;
    }

    url = config.url;

    if (StringUtils.isEmpty((CharSequence) url)) {
      showToast("参数有误: url 为空");
      onBackPressed();
    }
  }

  private void initTitleBar() {
    hideView(R.id.common_title_right_btn2);
    hideView(R.id.common_title_left_btn_no_arrow);
    // The back arrow calls onBackPressed() rather than finish(), so back handling stays in one
    // place.
    TextView backButton = (TextView) mVTitleBar.findViewById(com.chuangji.bimdesktop.R.id.common_title_left_btn_with_arrow);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CordovaAppActivity.this.onBackPressed();
      }
    });
    TextView mRightButton = (TextView) mVTitleBar.findViewById(R.id.common_title_right_btn);
    mRightButton.setVisibility(View.GONE);

    TextView titleLabel = (TextView) findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv);
    titleLabel.setText(config.title);
  }

  private void hideView(@IdRes int resId) {
    View view = mVTitleBar.findViewById(resId);
    view.setVisibility(View.GONE);
  }

  /**
   * Replaces Cordova's own view setup. It configures the WebView settings and adds "
   * App(Android/BimDesk)" to the user agent. It then puts the view into mWebContainer at index 0,
   * so siblings added to that container after it are drawn on top.
   */
  @Override protected void createViews() {
    appView.getView().setId(R.id.bim_webview);
    WebView webView = (WebView) appView.getEngine().getView();
    WebSettings webSettings = webView.getSettings();
    webSettings.setBuiltInZoomControls(true);
    webSettings.setSupportZoom(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setUseWideViewPort(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSaveFormData(false);
    webSettings.setGeolocationEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    String userAgentString = webSettings.getUserAgentString();
    webSettings.setUserAgentString(userAgentString + " App(Android/BimDesk)");

    appView.getView().setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    mWebContainer.addView(appView.getView(),0);

    if (preferences.contains("BackgroundColor")) {
      try {
        // -256 is used only when the key is present but getInteger falls back to it; a value that
        // can't be parsed ends in the catch below and leaves the background unchanged.
        int backgroundColor = preferences.getInteger("BackgroundColor", -256);
        // Background of activity:
        appView.getView().setBackgroundColor(backgroundColor);
      } catch (NumberFormatException e){
        e.printStackTrace();
      }
    }

    appView.getView().requestFocusFromTouch();
    // Swaps in the fullscreen-capable client. It wraps the same engine, so the Cordova chrome
    // behaviour it inherits still applies.
    webView.setWebChromeClient(createChromeClient());

    ((SystemWebViewEngine) appView.getEngine()).setExternalHttpResourceLoader(resourceLoader);
  }

  private void showToast(String string) {
    ToastHelper.showShortToast(string);
  }

  /**
   * Handles three engine message ids that show, hide and advance the loading bar. Any other id
   * goes to Cordova's own handling.
   */
  @Override
  public Object onMessage(String id, Object data) {
    if ("onPageStarted".equals(id)) {
      mPbLoading.setVisibility(View.VISIBLE);
      return null;

    } else if ("onPageFinished".equals(id)) {
      mPbLoading.setVisibility(View.GONE);
      return null;

    } else if("loadingProgress".equals(id)) {
      // The progress payload is cast straight to Integer, so any other type here throws a
      // ClassCastException.
      Integer i = (Integer) data;
      mPbLoading.setProgress(i);
      return null;
    }
    return super.onMessage(id, data);
  }

  private WebChromeClient createChromeClient() {
    return new FullscreenChromeClient((SystemWebViewEngine) appView.getEngine(), mVgWebRoot);
  }

  /**
   * Shows the views that the page asks to display full screen inside the given container and puts
   * back the normal children when the page hides them again.
   */
  private class FullscreenChromeClient extends SystemWebChromeClient {

    private View customView;
    private CustomViewCallback customViewCallback;

    private ViewGroup container;

    public FullscreenChromeClient(SystemWebViewEngine parentEngine, ViewGroup container) {
      super(parentEngine);
      this.container = container;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      // Only one custom view may be shown at a time. A second request is refused at once through
      // its own callback, and the first view stays.
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }

      // Hides the current children first so that the new view is the only visible one in the
      // container.
      hideSiblingViews();

      customView = view;
      customViewCallback = callback;
      container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      // Brings the whole container to the top of its parent so the custom view covers the title
      // bar and the rest of the page.
      container.bringToFront();
    }

    private void hideSiblingViews() {
      int len = container.getChildCount();
      for (int i = 0; i < len; i++) {
        View child = container.getChildAt(i);
        child.setVisibility(View.GONE);
      }
    }

    private void restoreSiblingViews() {
      int len = container.getChildCount();
      for (int i = 0; i < len; i++) {
        View view = container.getChildAt(i);
        // ProgressBars stay hidden, since onMessage sets their visibility. The custom view is
        // skipped because it is about to be removed.
        if (!(view instanceof ProgressBar || view == customView)) {
          view.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public void onHideCustomView() {
      // Restores the siblings, removes the view, notifies the web view and then clears customView,
      // which lets onShowCustomView accept a new view.
      if (customView != null) {
        restoreSiblingViews();
        customView.setVisibility(View.GONE);
        container.removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
      }
    }
  }

  /**
   * Shows no dialog itself. It passes the three values to the presenter: on failure the message is
   * toasted, and on success the activity finishes.
   */
  @Override
  public void showConfirmDialog(String text, String url, String text2) {
    presenter.uploadSignature(text, url, text2, (msg) -> {
      showToast(msg);
      return -1;
    }, (dto) -> {
      closeActivity();
      return -1;
    });
  }

  private void closeActivity() {
    finish();
  }

  /**
   * Loads the url again when one is set; an empty url is ignored.
   */
  @Override
  public void onReady() {
    if (!StringUtils.isEmpty((CharSequence) url)) {
      loadUrl(url);
    }
  }
}
