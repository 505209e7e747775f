// Stands in for the URS login SDK's URSdkEnv (not served): what a capability is set up with.
package com.netease.loginapi;

import android.content.Context;

public class URSdkEnv {

    final Context context;

    public URSdkEnv(Context context) {
        this.context = context;
    }
}
