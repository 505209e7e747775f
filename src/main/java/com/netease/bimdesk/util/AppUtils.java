/*
 * Static helpers for app-wide strings: version text, channel name, resource lookup through the
 * application instance, an HTTP user agent and the website host. None of them keeps state, and
 * each result is recomputed from constants, system properties or application resources on every
 * call.
 */
package com.netease.bimdesk.util;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.webkit.WebSettings;

import com.netease.bimdesk.ui.BimApplication;

public class AppUtils
{
  @Nullable
  public static String getShortVersion()
  {
    String version = "0.27.0";
    String[] s = version.split("\\.");
    if (s.length < 3) {
      return null;
    }
    return s[0] + "." + s[1] + "." + s[2];
  }

  @Nullable
  public static String getChannelName()
  {
    return "Google Play";
  }

  public static String getResourceString(@StringRes int pResourceId)
  {
    return BimApplication.getInstance().getResources().getString(pResourceId);
  }

  public static String getUserAgent()
  {
    String ua;
    // On API 17 and up the WebView default agent is tried first; any failure there falls back to
    // the http.agent property, which older releases always use.
    if (Build.VERSION.SDK_INT >= 17) {
      try
      {
        ua = WebSettings.getDefaultUserAgent(BimApplication.getInstance());
      }
      catch (Exception e)
      {
        ua = System.getProperty("http.agent");
      }
    }
    else
    {
      ua = System.getProperty("http.agent");
    }

    // escape non-printable characters so the header stays valid ASCII
    StringBuffer buf = new StringBuffer();
    int length = ua.length();
    for (int i = 0; i < length; i++) {
      char c = ua.charAt(i);
      if ((c > 31) && (c < 127))
        buf.append(c);
      else {
        buf.append(String.format("\\u%04x", new Object[] { Integer.valueOf(c) }));
      }
    }

    return buf.append(" App(Bimdesk/Android)").toString();
  }

  public static String getWebsiteHost() {
    String host = "";
    String uri = "https://www.website.example/";
    String[] s = uri.split("://");
    if (s.length == 2) {
      // Every slash after the scheme separator is removed, including the trailing one; without
      // exactly one separator the result stays empty.
      host = s[1].replace("/", "");
    }

    return host;
  }
}
