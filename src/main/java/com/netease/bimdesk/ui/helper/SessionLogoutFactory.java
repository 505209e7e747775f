/*
 * getFactory always returns one shared factory, but each get call builds a new SessionLogout,
 * which has no fields to share.
 */
package com.netease.bimdesk.ui.helper;

@SuppressWarnings("all")
public final class SessionLogoutFactory implements dagger.internal.Factory<SessionLogout> {
  private static final SessionLogoutFactory INSTANCE = new SessionLogoutFactory();

  @Override
  public SessionLogout get() {
    return createLogoutHelper();
  }
  
  public SessionLogout createLogoutHelper() {
    return new SessionLogout();
  }

  public static dagger.internal.Factory<SessionLogout> getFactory() {
    return INSTANCE;
  }

  
}
