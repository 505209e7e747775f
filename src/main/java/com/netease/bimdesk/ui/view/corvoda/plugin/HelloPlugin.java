/*
 * Cordova plugin that maps JavaScript action names to native work: a greeting reply, a dial panel,
 * filtered analytics events, a page reload and a confirm dialog. execute dispatches on the action
 * string, and any action it does not match falls through to the base CordovaPlugin.execute. The
 * reload and dialog paths act only when the host activity implements the matching view contract.
 * Event tracking forwards only the event types held in a fixed allow set.
 */
package com.netease.bimdesk.ui.view.corvoda.plugin;

import android.app.Activity;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.ui.view.contract.LifecycleView;
import com.netease.bimdesk.ui.view.contract.ConfirmDialogView;
import com.netease.bimdesk.ui.view.widget.ApproveDialPopWindow;

import java.util.HashSet;
import java.util.Set;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class HelloPlugin extends CordovaPlugin {

    private static final String TAG = "HelloPlugin";
    /**
     * Static, so all plugin instances share it. Each constructor call adds the same two codes
     * again, but a set keeps one copy of each, so repeat construction leaves it unchanged.
     */
    private static final Set<String> ALLOWED_EVENT_TYPES = new HashSet<>();

    public HelloPlugin() {
        ALLOWED_EVENT_TYPES.add("11024");
        ALLOWED_EVENT_TYPES.add("11025");
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("greet")) {
            // Replies with the first argument after a fixed prefix; for example "Ann" gives
            // "Hello, Ann".
            callbackContext.success("Hello, " + args.getString(0));
            return true;
        } else if (action.equals("showDialActionSheet")) { //BIMShowActionSheet
            DebugLog.debugWithTag(TAG, "#BIMShowActionSheet " + args.toString());
            args.getString(1);
            // Success is sent before the panel is requested, so the JavaScript side gets its reply
            // even though the panel appears later on the UI thread.
            callbackContext.success("BIMShowActionSheet-success: " + args.getString(0));
            showDialPanel(args);
            return true;
        } else if ("trackEvent".equals(action)) {
            trackEvent(args);
            return true;
        } else if ("reload".equals(action)) {
            reloadPage();
            return true;
        } else if ("uploadSignature".equals(action)) {
            // This path sends no callback, and neither do trackEvent and reload. A call with fewer
            // than three arguments makes getString throw JSONException out of execute.
            uploadSignature(args.getString(0), args.getString(1), args.getString(2));
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    private void reloadPage() {
        DebugLog.verboseWithTag(TAG, "#reloadPage....");
        // instanceof is false for null, so a missing activity also ends here.
        if (!(cordova.getActivity() instanceof LifecycleView)) {
            return;
        }
        LifecycleView view = (LifecycleView) cordova.getActivity();
        view.onReady();
    }

    private void uploadSignature(String title, String target, String hint) {
        Activity act = cordova.getActivity();
        if (act == null) {
            return;
        }
        if (!(act instanceof ConfirmDialogView)) {
            return;
        }
        ((ConfirmDialogView) act).showConfirmDialog(title, target, hint);
    }

    private void trackEvent(CordovaArgs args) {
        try {
            String eventType = args.getString(0);
            // Any type outside the allow set, such as "11026", is dropped without a log.
            if (!ALLOWED_EVENT_TYPES.contains(eventType)) {
                return;
            }
            StatisUtils.track(eventType);
        } catch (JSONException e) {
            // A missing first argument is only printed here, so execute still returns true for
            // this action.
            e.printStackTrace();
        }
    }

    private void showDialPanel(CordovaArgs args) {
        try {
            String phone = args.getString(0);
            String contacts = args.getString(1);
            final Activity activity = cordova.getActivity();
            // The popup is built on the UI thread. Note the constructor gets contacts before
            // phone, the reverse of the argument order.
            activity.runOnUiThread(() -> new ApproveDialPopWindow(activity, contacts, phone).showWithDimming(activity, activity.getWindow().getDecorView()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean shouldAllowRequest(String url) {
        DebugLog.debugWithTag(TAG, "#shouldAllowRequest: " + url);
        // Only logs the URL; the decision stays with the base class.
        return super.shouldAllowRequest(url);
    }
}
