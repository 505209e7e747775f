/*
 * Emptiness check that delegates entirely to EmptyUtils.isEmpty and adds no rules of its own.
 */
package com.netease.bimdesk.common.utils;

import com.netease.bimdesk.util.EmptyUtils;

public class ObjectUtils {

    public static boolean isEmpty(Object object) {
        return EmptyUtils.isEmpty(object);
    }
}
