/*
 * Null-safe emptiness test for arrays: true for null or zero length.
 */
package com.netease.bimdesk.util;

public class ArrayUtils
{
  public static <V> boolean isEmpty(V[] array)
  {
    return (array == null) || (array.length == 0);
  }
}
