// Stands in for the URS login SDK's CodeMerge (not served): the two halves of an API code.
package com.netease.loginapi.util;

public class CodeMerge {

    public static int getHighCode(int code) {
        return code >>> 16;
    }

    public static int getLowCode(int code) {
        return code & 0xFFFF;
    }
}
