/*
 * On any broadcast it is registered for, clears the static isFromUnity flags on MarkDetailActivity
 * and FileMarkListActivity and logs the call. The intent's contents are not read.
 */
package com.netease.bimdesk.ui.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.ui.view.activity.FileMarkListActivity;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;

public class UnityStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both flags are static, so this reset affects later reads from any instance of those
        // activities in the process.
        MarkDetailActivity.isFromUnity =false;
        FileMarkListActivity.isFromUnity = false;
        DebugLog.debugWithTag("UnityStateReceiver","#onReceive");
    }
}
