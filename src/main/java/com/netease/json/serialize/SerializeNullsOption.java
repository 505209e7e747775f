/*
 * Single-method contract returning a boolean through addNullValue.
 */
package com.netease.json.serialize;

public interface SerializeNullsOption
{
  public abstract boolean addNullValue();

}
