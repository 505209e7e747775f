/*
 * Marker event with no data; its package-private constructor limits creation to this package.
 */
package com.netease.bimdesk.message;

public class ProgressEvent extends CloudApiEvent
{
  ProgressEvent()
  {
  }
}
