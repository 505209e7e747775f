/*
 * Identifies which Android process the code runs in. It finds the entry in the ActivityManager's
 * running-process list whose pid equals this process's pid. The main process is recognised by a
 * name equal to the package name, and the core process by the package name followed by ":core".
 */
package com.netease.bimdesk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {
    /**
     * @return 是否是主进程
     */
    public static boolean isMainProcess(Context context){
        // The application context is used for both the package name and the lookup, so any context
        // passed in gives the same answer.
        return context.getApplicationContext().getPackageName().equals(getProcessName(context.getApplicationContext()));
    }

    /**
     * @return 是否是core进程
     */
    public static boolean isCoreProcess(Context context){
        return (context.getApplicationContext().getPackageName() + ":core").equals(getProcessName(context.getApplicationContext()));
    }

    /**
     * @return 获取进程名称
     */
    public static String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = null;
        // This loop blocks the calling thread, rescanning every 100 ms, until a non-empty name for
        // the current pid appears. It returns only once a match is found.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo procInfo : activityManager.getRunningAppProcesses()) {
                if (procInfo.pid == android.os.Process.myPid()) {
                    mainProcessName = procInfo.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(mainProcessName)) {
                break;
            }

            // An interrupt during the pause is printed and ignored, so the loop goes on polling.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return mainProcessName;
    }
}
