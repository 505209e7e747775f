/*
 * Contract for turning any object into its JSON text.
 */
package com.netease.json.serialize;

public interface JsonSerializer
{
  public abstract String toJson(Object value);
}
