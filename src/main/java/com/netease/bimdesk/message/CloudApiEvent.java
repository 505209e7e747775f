/*
 * Abstract marker base for cloud API events, with no state or behavior.
 */
package com.netease.bimdesk.message;

public abstract class CloudApiEvent
{
}
