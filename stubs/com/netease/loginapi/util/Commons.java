// Stands in for the URS login SDK's Commons helpers (not served).
package com.netease.loginapi.util;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class Commons {

    /**
     * True when every value is non-null and, as text, non-empty.
     */
    public static boolean notEmpty(Object... values) {
        if (values == null) {
            return false;
        }
        for (Object v : values) {
            if (v == null || v.toString().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean inArray(int expect, int[] array) {
        if (array != null) {
            for (int i : array) {
                if (i == expect) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> boolean inArray(T expect, T[] array) {
        if (array != null) {
            for (T t : array) {
                if (t == null ? expect == null : t.equals(expect)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean classInstanceOf(Class<?> clazz, Class<?> parent) {
        return clazz != null && parent.isAssignableFrom(clazz);
    }

    /**
     * The address of the host, or null when it does not resolve.
     */
    public static String getHostIP(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * As getHostIP(host), giving up (null) after timeoutMillis.
     */
    public static String getHostIP(final String host, long timeoutMillis) {
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return getHostIP(host);
            }
        });
        new Thread(task).start();
        try {
            return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
