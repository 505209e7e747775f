/*
 * Marker event with no data and, unlike its siblings, a public default constructor.
 */
package com.netease.bimdesk.message;

public class PlaceholderEvent extends CloudApiEvent
{
}
