/*
 * Writes an array field, primitive or object, as repeated pairs whose name gets a [] suffix.
 */
package com.netease.util.serial.handler;

import com.netease.http.NameValuePair;
import com.netease.util.serial.FieldHandler;
import com.netease.util.serial.ObjectSerializer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

public class ArrayHandler implements FieldHandler {

  @Override
  public boolean accepts(Field field, Class<?> type) {
    return type.isArray();
  }

  @Override
  public void visit(Field field, String name, Object val, List<NameValuePair> serialized) {

    // A null array still emits one empty name[] pair; an empty array emits none.
    if (val == null) {
      serialized.add(ObjectSerializer.getCreator().convert(name + "[]", ""));
      return;
    }
    for (int i = 0, len = Array.getLength(val); i < len; i++) {
      // Example: ids = {3, 7} gives ids[]=3 then ids[]=7; null elements become empty strings.
      serialized.add(ObjectSerializer.getCreator().convert(name + "[]",
          Array.get(val, i) == null ? "" : Array.get(val, i).toString()));
    }
  }

}
