// Stands in for the URS SDK's copy of the NetEase http name/value pair (not served).
package com.netease.urs.android.http.basic;

public class BasicNameValue extends com.netease.lib.net.http.message.BasicNameValue {

    public BasicNameValue(String name, String value) {
        super(name, value);
    }
}
