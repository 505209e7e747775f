/*
 * Callbacks run before and after serialization; a non-null onSerialized result replaces the pairs.
 */
package com.netease.util.serial;

import com.netease.http.NameValuePair;

import java.util.List;

public interface SerializationListener {

    public abstract void onPreSerialize();

    public abstract List<NameValuePair> onSerialized(List<NameValuePair> data);

}
