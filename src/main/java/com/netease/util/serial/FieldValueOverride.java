package com.netease.util.serial;

import java.lang.reflect.Field;

/**
 * Implemented by the serialized object itself. A non-null result is emitted as is, skipping null
 * filtering and handlers.
 */
public interface FieldValueOverride {

  /**
   * @return null then work as normal; otherwise will use this String as
   *         override
   */
  String work(Field field, String oldName, Object oldVal);

}
