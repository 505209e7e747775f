// Stands in for ReLinker as the URS login SDK bundles it (not served): the SDK's native library is
// Android-only and is not loaded on this JVM; NELoginJni stands in for it.
package com.netease.loginapi.util;

import android.content.Context;

public class ReLinker {

    public static void loadLibrary(Context context, String library) {
    }
}
