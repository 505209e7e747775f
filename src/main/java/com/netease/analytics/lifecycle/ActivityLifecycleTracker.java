/*
 * Registers itself for the application's activity lifecycle callbacks and turns activity resumes
 * into screen-view events sent through DataTracker. On each resume it stores the activity weakly,
 * clears the stored fragment, and, unless the activity is ScreenTrackable with tracking enabled,
 * builds screen attributes in trackScreen. The attributes start from the activity's class name and
 * title. When a fragment is current, the name gains "/" plus the fragment's class, and the
 * fragment becomes the ScreenInfo source. The previous ScreenInfo URL is kept between calls so the
 * next screen can report it as its referrer.
 */
package com.netease.analytics.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.analytics.Config;
import com.netease.analytics.DataTracker;
import com.netease.analytics.ReportPayloads;
import com.netease.analytics.util.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@TargetApi(14)
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "c";
    private static ActivityLifecycleTracker instance;
    /**
     * Weak references hold the current activity and fragment without keeping them from being
     * garbage collected. get() returns null once they are collected or cleared.
     */
    private WeakReference currentActivity = new WeakReference(null);
    private WeakReference currentFragment = new WeakReference(null);
    /**
     * The URL of the last ScreenInfo screen, reported as $referrer on the next one. It is
     * overwritten even by a null or empty URL, which leaves the following screen without a
     * referrer.
     */
    private String previousUrl;

    public Object getCurrentFragment() {
        return currentFragment.get();
    }

    /**
     * Registering on the application context delivers callbacks for every activity of the app, not
     * only the one passed in.
     */
    private ActivityLifecycleTracker(Context context) {
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(this);
    }

    /**
     * Each call builds a new tracker and registers it as well. Earlier registrations are not
     * removed.
     */
    public static void install(Context context) {
        instance = new ActivityLifecycleTracker(context);
    }

    /**
     * Screens are dropped in this order: a null activity, an activity whose canonical class name
     * is among DataTracker's tracked keys, then everything while Config has tracking disabled.
     */
    private void trackScreen(Activity target) {
        Object screenTarget = target;
        if (target == null) {
            return;
        }
        for (String key : DataTracker.getInstance().getTrackedKeys()) {
            if (key.equals(target.getClass().getCanonicalName())) {
                return;
            }
        }
        if (!Config.getInstance().isTrackingEnabled()) {
            return;
        }
        Map<String, String> attrs = new HashMap<String, String>();
        String screenName = target.getClass().getCanonicalName();
        // The activity title is the default $screenTitle. A non-empty ScreenInfo title or a merged
        // attribute can replace it later.
        attrs.put("$screenTitle", target.getTitle().toString());
        Object fragment;
        fragment = getCurrentFragment();
        if (fragment != null) {
            // With a fragment present, the activity must itself be ScreenTrackable and enabled.
            // Otherwise the whole screen is dropped rather than reported as the bare activity.
            if (!(target instanceof ScreenTrackable && ((ScreenTrackable) target)
                    .isScreenTrackingEnabled())) {
                Logger.log(TAG, String.format(
                        "Discards Fragment Screen: %s. Its activity does not enable it.",
                        fragment));
                return;
            }
            // For example, activity a.Main with fragment a.Feed gives the screen name
            // "a.Main/a.Feed".
            screenName += "/"
                    + fragment.getClass().getCanonicalName();
            screenTarget = fragment;
        }
        attrs.put("$screenName", screenName);
        if (screenTarget instanceof ScreenInfo) {
            ScreenInfo screen = (ScreenInfo) screenTarget;
            String url = screen.getUrl();
            String title = screen.getTitle();
            Map<String, String> props = screen.getAttributes();
            if (props != null) {
                // Merging with overwrite true lets screen attributes replace same-named keys,
                // including $screenName and $screenTitle. $referrer, $url and the title are set
                // after the merge, so they win over the screen attributes.
                ReportPayloads.mergeMaps(props, attrs, true);
            }
            if (!TextUtils.isEmpty(previousUrl)) {
                attrs.put("$referrer", previousUrl);
            }
            if (!TextUtils.isEmpty(url)) {
                attrs.put("$url", url);
            }
            previousUrl = url;
            if (!TextUtils.isEmpty(title)) {
                attrs.put("$screenTitle", title);
            }
        }
        // Reported through DataTracker as "pv" with id "da_screen", carrying the attributes
        // collected above.
        DataTracker.getInstance().trackEvent("pv",
                "da_screen", 0, 0.0, 0.0, attrs);
    }

    /**
     * A null activity is ignored, so the last non-null activity stays referenced.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            currentActivity = new WeakReference(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log("DA.AppState",
                "onActivityCreated " + activity.toString());
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("DA.AppState",
                "onActivityDestroyed " + activity.toString());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.log("DA.AppState",
                "onActivityPaused " + activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log("DA.AppState",
                "onActivityResumed " + activity.toString());
        setCurrentActivity(activity);
        // Clearing the fragment on every resume keeps a fragment from an earlier activity out of
        // this activity's screen name.
        currentFragment.clear();
        // Activities that are ScreenTrackable with tracking enabled are skipped here on resume.
        if (activity instanceof ScreenTrackable
                && ((ScreenTrackable) activity).isScreenTrackingEnabled()
                ) {
            return;
        }
        trackScreen(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
        Logger.log("DA.AppState",
                "onActivitySaveInstanceState " + activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.log("DA.AppState",
                "onActivityStarted " + activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log("DA.AppState",
                "onActivityStopped " + activity.toString());
    }
}
