/*
 * Null-safe emptiness test: a null collection counts as empty, just like an empty one.
 */
package com.netease.bimdesk.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
