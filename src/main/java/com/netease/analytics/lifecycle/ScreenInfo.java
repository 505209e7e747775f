/*
 * Read-only description of a screen: its url, its title and its string attributes.
 */
package com.netease.analytics.lifecycle;

import java.util.Map;

public interface ScreenInfo {

    String getUrl();

    String getTitle();

    Map<String, String> getAttributes();
}
