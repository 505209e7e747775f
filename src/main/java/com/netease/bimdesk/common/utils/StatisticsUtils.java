/*
 * Forwards a tracking mark and its attribute map unchanged to StatisUtils.track, adding no logic
 * of its own.
 */
package com.netease.bimdesk.common.utils;

import com.netease.bimdesk.util.StatisUtils;

import java.util.Map;

public class StatisticsUtils {

    public static void track(String mark, Map<String, String> attributes) {
        StatisUtils.track(mark, attributes);
    }
}
