package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.CordovaAppActivity;

import dagger.MembersInjector;

/**
 * Declares no module of its own and only injects CordovaAppActivity.
 */
public interface CordovaAppActivityProvider extends MembersInjector<CordovaAppActivity> {
}
