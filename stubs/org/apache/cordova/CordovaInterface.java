// Stand-in for Cordova Android (org.apache.cordova.CordovaInterface): what plugins see of the hosting activity.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();

    /** A page event (onPageStarted, onPageFinished, loadingProgress ...) for the activity. */
    Object onMessage(String id, Object data);
}
