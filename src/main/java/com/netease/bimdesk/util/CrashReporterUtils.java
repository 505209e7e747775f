/*
 * Thin wrapper over CrashHandler: initialisation with the application context, and tagging reports
 * with the user's display name and phone number.
 */
package com.netease.bimdesk.util;

import android.content.Context;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.nis.bugrpt.CrashHandler;

import java.util.HashMap;
import java.util.Map;

public class CrashReporterUtils
{
  public static void initCrashHandler(Context context)
  {
    // Passing the application context keeps a short-lived Activity from being retained.
    CrashHandler.init(context.getApplicationContext());
  }

  public static void setUserInfo(UserDTO userdata) {
    Map<String, String> huoshanParam = new HashMap<String, String>();
    huoshanParam.put("True_Name", userdata.getAltDisplayName());
    huoshanParam.put("User_Tel", userdata.getUserTel());

    CrashHandler.setUserTag(userdata.getUserTel());
    CrashHandler.addUserParam(huoshanParam);
  }

  public static void setExtraInfo(String info)
  {
  }
}
