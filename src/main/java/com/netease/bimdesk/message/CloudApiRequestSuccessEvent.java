/*
 * Event for a successful API request that carries the server time; the package-private constructor
 * keeps creation inside this package.
 */
package com.netease.bimdesk.message;

public class CloudApiRequestSuccessEvent extends CloudApiEvent
{
  private final long serverTime;

  CloudApiRequestSuccessEvent(long serverTime)
  {
    this.serverTime = serverTime;
  }

  public long getServerTime()
  {
    return this.serverTime;
  }

  @Override
  public String toString()
  {
    return "CloudApiRequestSuccessEvent{mServerTime=" + this.serverTime + '}';
  }
}
