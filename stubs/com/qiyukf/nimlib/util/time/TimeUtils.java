// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.util.time.TimeUtils): the current time.
package com.qiyukf.nimlib.util.time;

public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
