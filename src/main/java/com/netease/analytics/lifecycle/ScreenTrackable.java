/*
 * Lets an implementer report, with one boolean query, whether its screen should be tracked.
 */
package com.netease.analytics.lifecycle;

public interface ScreenTrackable {

    boolean isScreenTrackingEnabled();
}
