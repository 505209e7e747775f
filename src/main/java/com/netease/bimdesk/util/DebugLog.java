/*
 * Logging wrapper around android.util.Log. When the bim_desk tag is loggable at DEBUG level,
 * messages are tagged with the caller's file name and prefixed with its method and line. When it
 * is not, most error and warning calls still log the bare message, while debug, verbose and info
 * calls are dropped. errorWithTag and warnWithThrowable skip the check entirely, and uploadLog
 * forwards to CrashHandler.
 */
package com.netease.bimdesk.util;

import android.util.Log;

import com.netease.nis.bugrpt.CrashHandler;

public class DebugLog
{
  public static boolean isDebugEnabled()
  {
    // 3 is Log.DEBUG, so every gated method below depends on this tag's configured level.
    return Log.isLoggable("bim_desk", 3);
  }

  private static String formatMessage(String methodName, String lineNumber, String message) {
    return "[" + methodName + ":" + lineNumber + "]" + message;
  }

  private static String[] getCallerInfo(StackTraceElement[] traceElements) {
    // Index 1 is the frame that called the public logging method, because each of those methods
    // creates its Throwable itself; creating it inside a helper would shift index 1 to the wrong
    // method.
    return new String[] { traceElements[1].getFileName(), traceElements[1].getMethodName(), traceElements[1].getLineNumber() + "" };
  }

  public static void error(String message)
  {
    if (!isDebugEnabled()) {
      Log.e("DebugLog", message);
      return;
    }

    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.e(callerInfo[0], formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void errorWithThrowable(String message, Throwable ex)
  {
    if (!isDebugEnabled()) {
      Log.e("DebugLog", message);
      return;
    }

    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.e(callerInfo[0], formatMessage(callerInfo[1], callerInfo[2], message), ex);
  }

  public static void debug(String message)
  {
    if (!isDebugEnabled()) {
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());

    Log.d(callerInfo[0], formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void verbose(String message)
  {
    if (!isDebugEnabled()) {
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.v(callerInfo[0], formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void warn(String message) {
    if (!isDebugEnabled()) {
      Log.w("DebugLog", message);
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.w(callerInfo[0], formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void errorWithTag(String tag, String message)
  {
    // Runs whether or not debugging is enabled, so this method always pays for the stack walk.
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.e(tag, formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void infoWithTag(String tag, String message)
  {
    if (!isDebugEnabled()) {
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.i(tag, formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void debugWithTag(String tag, String message) {
    if (!isDebugEnabled()) {
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.d(tag, formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void verboseWithTag(String tag, String message)
  {
    if (!isDebugEnabled()) {
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.v(tag, formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void verboseWithThrowable(String tag, Throwable e) {
    if (!isDebugEnabled())
      return;
    Throwable throwable = new Throwable();
    String[] callerInfo = getCallerInfo(throwable.getStackTrace());
    // Logs the caller's method name as the message, together with the stack of the given
    // throwable.
    Log.v(tag, callerInfo[1], e);
  }

  public static void warnWithTag(String tag, String message)
  {
    if (!isDebugEnabled()) {
      Log.w(tag, message);
      return;
    }
    String[] callerInfo = getCallerInfo(new Throwable().getStackTrace());
    Log.w(tag, formatMessage(callerInfo[1], callerInfo[2], message));
  }

  public static void warnWithThrowable(String tag, String message, Throwable tr)
  {
    // No debug check and no caller prefix.
    Log.w(tag, message, tr);
  }

  public static void uploadLog(String module, String log) {
    CrashHandler.uploadUserDefineLog(module, log);
  }
}
