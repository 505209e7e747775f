/*
 * Declares one injection entry point, for CordovaAppActivity.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.CordovaAppActivity;


public interface CordovaAppActivityProvider {
  void inject(CordovaAppActivity cordovaAppActivity);

}
