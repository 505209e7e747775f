/*
 * Realm-stored author record with id, name, phone and photo strings. Every getter and setter goes
 * through the matching realmGet$ or realmSet$ method, which Realm's proxy classes override for
 * managed objects.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AuthorPO extends RealmObject implements
        io.realm.AuthorPORealmProxyInterface {

  private String userId;
  private String trueName;
  private String userTel;
  private String userPhoto;

  public AuthorPO(String userId, String trueName, String userTel, String userPhoto) {
    realmSet$userId(userId);
    realmSet$trueName(trueName);
    realmSet$userTel(userTel);
    realmSet$userPhoto(userPhoto);
  }

  /**
   * Bits 1, 2, 4 and 8 of n2 replace userId, trueName, userTel and userPhoto with null; an
   * argument whose bit is clear is kept.
   */
  public AuthorPO(String string, String string2, String string3, String string4, int n2, DefaultConstructorMarker defaultConstructorMarker) {
    this((n2 & 1) != 0 ? null : string,
        (n2 & 2) != 0 ? null : string2,
        (n2 & 4) != 0 ? null : string3,
        (n2 & 8) != 0 ? null : string4);
  }

  public final String getUserId() {
    return realmGet$userId();
  }

  public final void setUserId(String string) {
    realmSet$userId(string);
  }

  public final String getTrueName() {
    return realmGet$trueName();
  }

  public final void setTrueName(String string) {
    realmSet$trueName(string);
  }

  public final String getUserTel() {
    return realmGet$userTel();
  }

  public final void setUserTel(String string) {
    realmSet$userTel(string);
  }

  public final String getUserPhoto() {
    return realmGet$userPhoto();
  }

  public final void setUserPhoto(String string) {
    realmSet$userPhoto(string);
  }


  /**
   * Mask 15 sets all four bits, so a no-arg AuthorPO has every field null.
   */
  public AuthorPO() {
    this(null, null, null, null, 15, null);
  }

  @Override
  public String realmGet$trueName() {
    return trueName;
  }

  @Override
  public String realmGet$userId() {
    return userId;
  }

  @Override
  public String realmGet$userPhoto() {
    return userPhoto;
  }

  @Override
  public String realmGet$userTel() {
    return userTel;
  }

  @Override
  public void realmSet$trueName(String trueName) {
    this.trueName = trueName;
  }

  @Override
  public void realmSet$userId(String userId) {
    this.userId = userId;
  }

  @Override
  public void realmSet$userPhoto(String userPhoto) {
    this.userPhoto = userPhoto;
  }

  @Override
  public void realmSet$userTel(String userTel) {
    this.userTel = userTel;
  }
}
