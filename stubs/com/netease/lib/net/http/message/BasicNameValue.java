// Stands in for the NetEase http library's name/value pair (not served).
package com.netease.lib.net.http.message;

import com.netease.http.NameValuePair;

public class BasicNameValue implements NameValuePair {

    private final String name;
    private final String value;

    public BasicNameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
