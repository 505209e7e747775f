/*
 * Empty checks: null is always empty, a String is judged after trimming, collections and maps by
 * their own isEmpty, and any other type never counts as empty.
 */
package com.netease.bimdesk.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    public static <T> boolean isEmpty(T object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            return !StringUtils.isValid(((String) object).trim());
        } else if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        return false;
    }

    public static <T> boolean isNotEmpty(T object) {
        return !isEmpty(object);
    }

    /**
     * Java picks this overload for arguments whose static type is a Collection.
     */
    public static boolean isEmpty(Collection sources) {
        return sources == null || sources.isEmpty();
    }
}
