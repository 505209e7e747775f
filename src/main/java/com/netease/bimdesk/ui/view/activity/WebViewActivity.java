/*
 * Shows a web page in a full-screen WebView, with a toolbar holding a centered title and a close
 * button. The URL and title arrive as intent extras, set by start or createIntent. onCreate reads
 * them, binds the views, then configures and loads the WebView with two extra request headers. A
 * chrome client drives the progress bar from load progress. The lifecycle callbacks pause, resume
 * and finally destroy the WebView.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;

import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.bim_webview)
    WebView mWebView;
    @BindView(R.id.web_loading_pb)
    ProgressBar mProgressBar;

    /**
     * Holds the page address read from the PHOTO_URL extra. It is loaded as-is, so it may be any
     * URL, not only an image.
     */
    private String photoUrl;
    private String title;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("PHOTO_URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start, plus notification_flag set to true. The intent is returned
     * rather than launched, leaving the launch to the caller.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("PHOTO_URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // The extras are read after setContentView and before setupViews, because setupViews uses
        // title and photoUrl. A missing extra leaves the field null.
        photoUrl = getIntent().getStringExtra("PHOTO_URL");
        title = getIntent().getStringExtra("TITLE");
        // Binding must happen before setupViews, which dereferences mWebView and relies on
        // mProgressBar through the chrome client.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Only when there is no earlier page does the
        // activity finish, and in that case the key event still falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupViews() {
        // Turns on the toolbar, sets the title and the fixed left-button label, and makes the left
        // button finish the activity through closeActivity.
        setToolbarVisible(true);

        setCenterTitle(title);
        setLeftBtnNoArrowText("关闭");
        setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        configureWebView();
        // Two headers are sent with the initial load only: device-info, carrying the application's
        // common query string, and Referer, set to the host returned by AppUtils. Links followed
        // later are loaded without them.
        Map<String, String> extraHeaders = new ArrayMap<>();
        extraHeaders.put("device-info", BimApplication.getInstance().getCommonQuery());
        extraHeaders.put("Referer", AppUtils.getWebsiteHost());
        mWebView.loadUrl(photoUrl, extraHeaders);
    }

    private void configureWebView() {
        WebSettings settings = mWebView.getSettings();
        // Settings are applied before loadUrl in setupViews, so the first page load already uses
        // JavaScript, DOM storage, the wide viewport and zoom. Built-in zoom works by pinch only,
        // because the on-screen zoom controls are hidden.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLightTouchEnabled(true);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Both clients are attached here, before any load starts, so SSL errors and progress
        // updates from the first page are handled.
        mWebView.setWebViewClient(new SslCheckingWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks matter because onDestroy clears mWebView. Any later pause or resume call
        // is then skipped instead of throwing.
        if (mWebView != null)
            mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null)
            mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown and the reference is dropped. The
        // null checks in onPause and onResume depend on this field being null afterward.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private class SslCheckingWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the request, so a page with a certificate problem does not
            // load.
            handler.cancel();
        }

        /**
         * Delegates to the default WebViewClient behaviour, leaving link navigation unchanged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100. For example, 40 makes the bar visible with value 40,
            // while 100 hides it. A new load that reports lower progress shows the bar again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }
    }
}
