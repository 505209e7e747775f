// Stands in for the URS login SDK's device-info upload to the URS service (not served); the local stand-in service takes none.
package com.netease.loginapi;

import android.content.Context;

enum DeviceInfoUploader {
    INSTANCE;

    void requestUpload(Context context, String deviceToken) {
    }
}
