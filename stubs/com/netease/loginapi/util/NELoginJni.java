// Stands in for the URS login SDK's native core (libursandroidcore, Android-only, not served): its
// constants are not known here, so none is given.
package com.netease.loginapi.util;

public class NELoginJni {

    public static String getConsts(int index) {
        return null;
    }
}
