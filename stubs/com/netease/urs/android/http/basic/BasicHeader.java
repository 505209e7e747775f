// Stands in for the URS SDK's copy of the NetEase http header class (not served).
package com.netease.urs.android.http.basic;

public class BasicHeader extends com.netease.lib.http.client.header.BasicHeader {

    public BasicHeader(String name, String value) {
        super(name, value);
    }
}
