package com.netease.bimdesk.ui.helper;

@SuppressWarnings("all")
public final class SessionLogoutFactory implements c.a.b_2<SessionLogout> {
  /**
   * One shared factory, yet every request builds a new SessionLogout.
   */
  private static final SessionLogoutFactory INSTANCE = new SessionLogoutFactory();

  @Override
  public SessionLogout b() {
    return createLogoutHelper();
  }
  
  public SessionLogout createLogoutHelper() {
    return new SessionLogout();
  }

  public static c.a.b_2<SessionLogout> getFactory() {
    return INSTANCE;
  }

  
}
