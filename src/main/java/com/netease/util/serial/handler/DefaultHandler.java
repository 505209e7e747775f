/*
 * Fallback writer used when no registered handler accepts a field; it emits a single pair under
 * the plain name.
 */
package com.netease.util.serial.handler;

import com.netease.http.NameValuePair;
import com.netease.util.serial.FieldHandler;
import com.netease.util.serial.ObjectSerializer;

import java.lang.reflect.Field;
import java.util.List;

public class DefaultHandler implements FieldHandler {

  @Override
  public boolean accepts(Field field, Class<?> type) {
    return true;
  }

  @Override
  public void visit(Field field, String name, Object val, List<NameValuePair> serialized) {
    // Values are not expanded: nested objects appear as their toString, and nulls as empty
    // strings.
    serialized.add(ObjectSerializer.getCreator().convert(name, val == null ? "" : val.toString()));
  }

}
