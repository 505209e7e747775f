/*
 * Pluggable strategy: accepts decides whether a handler takes a field's type, and visit appends
 * that field's name-value pairs.
 */
package com.netease.util.serial;

import com.netease.http.NameValuePair;

import java.lang.reflect.Field;
import java.util.List;

public interface FieldHandler {


  void visit(Field field, String name, Object val, List<NameValuePair> serialized);

  boolean accepts(Field field, Class<?> type);
}
