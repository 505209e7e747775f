// Stands in for the NetEase network library's named content (not served): a body with its type.
package com.netease.network.http.core;

public interface NamedContent {

    String getContentType();

    byte[] getContent();
}
