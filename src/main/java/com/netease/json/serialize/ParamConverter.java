/*
 * Contract mapping a name and a string value to a NameValuePair.
 */
package com.netease.json.serialize;

import com.netease.http.NameValuePair;

public interface ParamConverter
{
  public abstract NameValuePair convert(String name, String value);
}
