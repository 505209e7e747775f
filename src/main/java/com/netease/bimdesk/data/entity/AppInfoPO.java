/*
 * Realm-backed record of the app's version code. Every instance built through these constructors
 * gets primaryKey "AppInfo", so all of them describe the same single entry. Public accessors go
 * through the realmGet$/realmSet$ methods, which Realm's proxy classes override for managed
 * objects.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 存储app相关的配置信息
 */
public class AppInfoPO extends RealmObject implements
  io.realm.AppInfoPORealmProxyInterface {

  private String versionCode;
  private String primaryKey;

  public AppInfoPO(String versionCode) {
    realmSet$versionCode(versionCode);
    realmSet$primaryKey("AppInfo");
  }

  public AppInfoPO(String versionCode, int mask, DefaultConstructorMarker marker) {
    // When bit 1 of mask is set, versionCode is replaced by null. The no-arg constructor passes
    // mask 1, so it yields versionCode null and primaryKey "AppInfo".
    this((mask & 1) != 0 ? null : versionCode);
  }

  public AppInfoPO() {
    this(null, 1, null);
  }

  public final String getVersionCode() {
    return realmGet$versionCode();
  }

  public final void setVersionCode(String versionCode) {
    realmSet$versionCode(versionCode);
  }

  public final String getPrimaryKey() {
    return realmGet$primaryKey();
  }

  public final void setPrimaryKey(String primaryKey) {
    realmSet$primaryKey(primaryKey);
  }

  @Override
  public String realmGet$versionCode() {
    return versionCode;
  }

  @Override
  public void realmSet$versionCode(String versionCode) {
    this.versionCode = versionCode;
  }

  @Override
  public String realmGet$primaryKey() {
    return primaryKey;
  }

  @Override
  public void realmSet$primaryKey(String primaryKey) {
    this.primaryKey = primaryKey;
  }
}
