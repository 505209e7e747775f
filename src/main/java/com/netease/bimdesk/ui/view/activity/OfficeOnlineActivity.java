/*
 * Shows an office document in a Cordova web view and lets the user tap to show or hide the title
 * bar. onCreate reads the resource and viewer info from the launching intent and closes at once if
 * either is missing. It then wires the title bar and the gesture detector before super.init(),
 * which is where the overridden createViews builds the WebView. Once the view is built,
 * loadDocument hands both objects to onlineViewer. That collaborator calls back through the
 * ResourceDownloadView methods: showMessage supplies the URL to load, showError the text encoding,
 * and the empty-state and error methods toggle the file-info button.
 */
package com.netease.bimdesk.ui.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.common.utils.LogUtils;
import com.netease.bimdesk.common.utils.ObjectUtils;
import com.netease.bimdesk.common.utils.StatisticsUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.OfficeOnlineActivityComponent;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di2.DaggerOfficeOnlineActivityComponent;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;
import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.Map;

import org.apache.cordova.CordovaActivity;

public class OfficeOnlineActivity extends CordovaActivity implements ResourceDownloadView {

    @BindView(R.id.web_loading_pb)
    ProgressBar mPbLoading;

    @BindView(R.id.toolbar_layout)
    View mVTitleBar;

    @BindView(R.id.content_container)
    ViewGroup mWebContainer;

    /**
     * Collaborator that opens the viewer and calls back into this activity; it is not assigned
     * anywhere else in this class, so injectDependencies must run before setupTitleBar or
     * loadDocument use it.
     */
    OnlineViewerView onlineViewer;
    /**
     * Built in onCreate before super.init(), because the WebView touch listener set up in
     * createViews forwards every event to it.
     */
    GestureDetector gestureDetector;

    private ResourcesDTO resource;
    private ResOnlineViewerDTO onlineViewerInfo;
    /**
     * Last URL passed to showMessage, kept so onReady can load it again.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read first so the empty check straight after super.onCreate can finish the
        // activity before any view or injection work is done.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        if (ObjectUtils.isEmpty(resource) || ObjectUtils.isEmpty(onlineViewerInfo)) {
            finish();
            return;
        }
        injectDependencies();
        UiHelper.setTranslucentStatusBar(this);
        setContentView(R.layout.office_online_activity);
        ButterKnife.bind(this);
        setupTitleBar();
        setupGestureDetector();
        // Cordova's init calls createViews, which reads onlineViewerInfo, gestureDetector and
        // mWebContainer, so it must come after readIntentExtras, setupGestureDetector and
        // ButterKnife.bind.
        super.init();
        loadDocument();
    }

    private void injectDependencies() {
        AppComponent appComponent = ((BimApplication) getApplication()).getAppComponent();
        DaggerOfficeOnlineActivityComponent.builder()
                .setAppModule(appComponent)
                .setOfficeOnlineActivityModule(new OfficeOnlineActivityComponent.OfficeOnlineActivityModule(this))
                .build()
                .inject(this);
    }

    private void loadDocument() {
        onlineViewer.openOnlineViewer(resource, onlineViewerInfo);
    }

    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Each confirmed single tap flips the title bar; returning false leaves the tap
                // unconsumed by this listener.
                toggleTitleBar();
                return false;
            }
        });
    }

    private void toggleTitleBar() {
        // isShown also checks every ancestor, so the bar counts as hidden when any parent is
        // hidden, and this call then sets it VISIBLE.
        if (mVTitleBar.isShown()) {
            mVTitleBar.setVisibility(View.GONE);
        } else {
            mVTitleBar.setVisibility(View.VISIBLE);
        }
    }

    private void readIntentExtras() {
        // Both values sit inside a nested bundle under "extra"; without that bundle both stay null
        // and onCreate finishes.
        Bundle data = getIntent().getBundleExtra("extra");
        if (data != null) {
            resource = (ResourcesDTO) data.getSerializable("key_file");
            onlineViewerInfo = data.getParcelable("key_url");
        }
    }

    private void setupTitleBar() {
        hideTitleItem(R.id.common_title_right_btn2);
        hideTitleItem(R.id.common_title_left_btn_no_arrow);
        TextView back = (TextView) mVTitleBar
                .findViewById(com.chuangji.bimdesktop.R.id.common_title_left_btn_with_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView fileInfo = (TextView) mVTitleBar
                .findViewById(R.id.common_title_right_btn);
        fileInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileInfo();
            }
        });
        fileInfo.setText(R.string.fileinfo);
        // The file-info button shows only for a logged-in user, and read-only resources hide it
        // again further down.
        fileInfo.setVisibility(AppInfo.isLogined() ? View.VISIBLE : View.GONE);

        TextView title = (TextView) findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv);
        title.setText(R.string.file_preview);
        // For a shared resource the file-info button is hidden and the viewer is asked for its URL
        // by project id and resource id, on top of the later openOnlineViewer call.
        if (isReadOnly()) {
            fileInfo.setVisibility(View.GONE);
            onlineViewer.openViewerUrl(resource.getPrjId(), resource.getResId());
        }
    }

    private boolean isReadOnly() {
        return resource.isShared();
    }

    private void hideTitleItem(@IdRes int id) {
        mVTitleBar.findViewById(id).setVisibility(View.GONE);
    }

    @Override
    protected void createViews() {
        // Gives the Cordova view a fixed id before it is added to mWebContainer.
        appView.getView().setId(R.id.bim_webview);
        WebView webview = (WebView) appView.getEngine().getView();
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes to the gesture detector first, and its return value decides
                // whether the WebView still receives the event.
                return gestureDetector.onTouchEvent(event);
            }
        });
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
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
        // Use a desktop user agent unless a mobile view is requested
        if (!onlineViewerInfo.getMobileView()) {
            settings.setUserAgentString(
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
        }
        appView.getView().setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 places the web view beneath the other children of the container, such as the
        // title bar and progress bar.
        mWebContainer.addView(appView.getView(), 0);
        // The background colour is applied only when the Cordova preferences define it; a value
        // that cannot be parsed throws NumberFormatException, which is logged, and the view keeps
        // its default background.
        if (preferences.contains("BackgroundColor")) {
            try {
                int backgroundColor = preferences.getInteger("BackgroundColor",
                        Color.BLACK);
                appView.getView().setBackgroundColor(backgroundColor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        appView.getView().requestFocusFromTouch();
    }

    private void openFileInfo() {
        FileInfoActivity.start(this, resource, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Cordova page events drive the progress bar: visible on start, hidden on finish, and
        // updated on progress messages, whose data is expected to be an Integer.
        if ("onPageStarted".equals(id)) {
            mPbLoading.setVisibility(View.VISIBLE);
        } else if ("onPageFinished".equals(id)) {
            mPbLoading.setVisibility(View.GONE);
        } else if ("loadingProgress".equals(id)) {
            int progress = (int) data;
            mPbLoading.setProgress(progress);
        } else {
            // Unknown ids go to Cordova's default handling; the ids handled here return null.
            return super.onMessage(id, data);
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a statistics event each time the screen comes back to the foreground.
        StatisticsUtils.track("05500", (Map) null);
    }

    @Override
    public void showMessage(String url) {
        this.url = url;
        // The URL is stored as well as loaded, so onReady can load it again later.
        loadUrl(this.url);
    }

    @Override
    public void showEmptyState() {
        // Empty state makes the file-info button visible; hideError hides the same button.
        mVTitleBar.findViewById(R.id.common_title_right_btn).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        mVTitleBar.findViewById(R.id.common_title_right_btn).setVisibility(View.GONE);
    }

    @Override
    public void showResource(ResourcesDTO resource) {
        this.resource = resource;
    }

    @Override
    public void showError(String encoding) {
        // The string passed in is a text encoding, not an error message; it becomes the WebView's
        // default encoding for pages loaded afterwards.
        WebView view = (WebView) appView.getEngine().getView();
        LogUtils.debugWithTag(TAG, "#encodingDetection: " + encoding);
        view.getSettings().setDefaultTextEncodingName(encoding);
    }

    @Override
    public void onReady() {
        // Reloads only after showMessage has supplied a URL; a null or empty URL does nothing.
        if (!StringUtils.isEmpty((CharSequence) this.url)) {
            loadUrl(this.url);
        }
    }
}
