/*
 * Flattens an object's instance fields into name-value pairs by reflection, walking its class and
 * then each superclass up to Object. serialize wraps that walk in the optional listener hooks. For
 * each field, SerializedName may rename it and a FieldValueOverride object may supply the string.
 * Otherwise the first registered handler that accepts the type writes it, with DefaultHandler as
 * the fallback.
 */
package com.netease.util.serial;

import com.netease.lib.net.http.message.BasicNameValue;
import com.netease.http.NameValuePair;
import com.netease.json.serialize.JsonSerializer;
import com.netease.json.serialize.ParamConverter;
import com.netease.json.serialize.SerializeNullsOption;
import com.netease.util.serial.annotation.Exclude;
import com.netease.util.serial.annotation.SerializedName;
import com.netease.util.serial.handler.ArrayHandler;
import com.netease.util.serial.handler.CollectionHandler;
import com.netease.util.serial.handler.DefaultHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ObjectSerializer {

  private static ParamConverter creator = new ParamConverter() {

    @Override
    public NameValuePair convert(String name, String value) {
      return new BasicNameValue(name, value);
    }
  };

  /**
   * Checked in insertion order; the first handler whose accepts returns true takes the field.
   */
  private static List<FieldHandler> handlers = new ArrayList<>();

  /**
   * Used only on the serializeNull path; it must be set through setConverter before a non-null
   * value reaches that path.
   */
  private static JsonSerializer converter;

  static {
    handlers.add(new CollectionHandler());
    handlers.add(new ArrayHandler());
  }

  public static void setConverter(JsonSerializer converter) {
    ObjectSerializer.converter = converter;
  }

  public static ParamConverter getCreator() {
    if (creator == null) {
      throw new NullPointerException("No NameValueCreator Specified");
    }
    return creator;
  }

  public static List<NameValuePair> serialize(SerializeNullsOption obj)
          throws SerializationException {
    List<NameValuePair> serialized = new ArrayList<>();
    if (obj != null) {
      // onPreSerialize runs before any field is read, so field changes it makes appear in the
      // output.
      boolean isListener = (obj instanceof SerializationListener);
      if (isListener) {
        ((SerializationListener) obj).onPreSerialize();
      }

      serializeFields(obj.getClass(), obj, serialized, obj.addNullValue());
      if (isListener) {
        // A null result keeps the list built here; a non-null one replaces it entirely.
        List<NameValuePair> serializedList = ((SerializationListener) obj).onSerialized(serialized);
        if (serializedList != null) {
          serialized = serializedList;
        }
      }
    }
    return serialized;
  }

  /**
   * The parameter named ignoreNull receives addNullValue(); when it is false, null fields produce
   * no pair.
   */
  static void serializeFields(Class<?> clz, Object obj, List<NameValuePair> serialized,
      boolean ignoreNull) throws SerializationException {
    if (Object.class.equals(clz)) {
      return;
    }

    try {

      Field[] fields = clz.getDeclaredFields();
      for (Field field : fields) {
        field.setAccessible(true);
        if (Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        if (isExcluded(field)) {
          continue;
        }
        Class<?> fieldType = field.getType();
        String name = field.getName();
        Object val = field.get(obj);
        // A non-blank value wins over a non-blank alternate; blank means null or whitespace only,
        // as isBlank defines it.
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        boolean specifiedNull = false;
        if (annotation != null) {
          if (!isBlank(annotation.value())) {
            name = annotation.value();
          } else if (!isBlank(annotation.alternate())) {
            name = annotation.alternate();
          }
          specifiedNull = annotation.serializeNull();
        }
        // Runs before the null check, so an override can emit a pair even for a null field that
        // would otherwise be skipped.
        if (obj instanceof FieldValueOverride) {
          String newVal = ((FieldValueOverride) obj).work(field, name, val);
          if (newVal != null) {
            addPair(serialized, name, newVal);
            continue;
          }
        }

        if (!ignoreNull && val == null) {
          continue;
        }

        if (specifiedNull) {
          // Null becomes an empty string rather than going through the JSON converter.
          String value = (val == null) ? "" : converter.toJson(val);
          addPair(serialized, name, value);
        } else {
          boolean handled = false;
          for (FieldHandler handler : handlers) {
            if (handler.accepts(field, fieldType)) {
              handler.visit(field, name, val, serialized);
              handled = true;
              break;
            }
          }

          if (!handled) {
            new DefaultHandler().visit(field, name, val, serialized);
          }
        }
      }

    } catch (Exception e) {
      // Reflection and handler failures surface wrapped in SerializationException.
      throw new SerializationException(e);
    }

    // Subclass fields come first, then each superclass. The call sits outside the try, so its
    // exceptions are not wrapped twice.
    serializeFields(clz.getSuperclass(), obj, serialized, ignoreNull);

  }

  private static boolean isExcluded(Field field) {
    if (Modifier.isTransient(field.getModifiers())) {
      return true;
    }

    return field.getAnnotation(Exclude.class) != null;
  }

  private static void addPair(List<NameValuePair> serialized, String name, String value) {
    serialized.add(getCreator().convert(name, value));
  }

  static boolean isBlank(String name) {
    return name == null || name.trim().length() == 0;
  }

}
