/*
 * Event carrying an int status code, fixed at construction and read through getStatusCode.
 */
package com.netease.bimdesk.message;

public class CloudApiStatusEvent extends CloudApiEvent {
  private final int statusCode;

  protected CloudApiStatusEvent(int statusCode) {
    this.statusCode = statusCode;
  }

  public int getStatusCode()
  {
    return this.statusCode;
  }
}
