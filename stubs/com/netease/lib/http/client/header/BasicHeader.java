// Stands in for the NetEase http library's header class (not served): a name and a value.
package com.netease.lib.http.client.header;

import com.netease.http.Header;

public class BasicHeader implements Header {

    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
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

    @Override
    public boolean equals(Object o) {
        return o instanceof Header && String.valueOf(name).equals(String.valueOf(((Header) o).getName()))
                && String.valueOf(value).equals(String.valueOf(((Header) o).getValue()));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode() * 31 + String.valueOf(value).hashCode();
    }
}
