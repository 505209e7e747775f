/*
 * Writes a Collection field as one name[] pair per element, in iteration order, using toString.
 */
package com.netease.util.serial.handler;

import com.netease.http.NameValuePair;
import com.netease.util.serial.FieldHandler;
import com.netease.util.serial.ObjectSerializer;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class CollectionHandler implements FieldHandler {

  @Override
  public boolean accepts(Field field, Class<?> type) {
    return Collection.class.isAssignableFrom(type);
  }

  @Override
  public void visit(Field field, String name, Object val, List<NameValuePair> serialized) {
    // A null collection still emits one empty name[] pair; an empty one emits none.
    if (val == null) {
      serialized.add(ObjectSerializer.getCreator().convert(name + "[]", ""));
      return;
    }

    for (Object one : ((Collection<?>) val)) {
      // Null elements become empty strings, so tags = [a, null] gives tags[]=a and an empty
      // tags[].
      serialized.add(ObjectSerializer.getCreator().convert(name + "[]", one == null ? "" : one.toString()));
    }
  }

}
