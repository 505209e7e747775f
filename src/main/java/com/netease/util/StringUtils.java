package com.netease.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class StringUtils {

  /**
   * Check if a sequence of characters is empty or null.
   *
   * @param s
   *          string to check
   *
   * @return {@code true} when the sequence is empty or null,
   *         {@code false} otherwise
   */
  public static boolean isEmpty(CharSequence s) {
    if (s == null) {
      return true;
    }
    return s.length() == 0;
  }

  /**
   * Check if a sequence of characters is null, empty or whitespace only.
   *
   * @param s
   *          string to check
   *
   * @return {@code true} when the sequence is null, empty or contains whitespace
   *         characters only, {@code false} otherwise
   */
  public static boolean isBlank(CharSequence s) {
    if (s == null) {
      return true;
    }
    // Empty input counts as blank. Character.isWhitespace does not treat the non-breaking space as
    // whitespace, so that counts as content.
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }


  /**
   * @see #join(String, String[], int, int)
   */
  public static String join(String separator, String[] array) {
    // A null array gives null, not an empty string; a null separator also yields null in the
    // delegate.
    if (array == null) {
      return null;
    }
    return join(separator, array, 0, array.length);
  }

  /**
   * @see #join(String, String[], int, int)
   */
  public static String join(String separator, Collection<String> collection) {
    // A null separator or collection returns null before anything is copied into an array.
    if (separator == null) {
      return null;
    } else {
      if (collection == null) {
        return null;
      } else {
        return join(separator, collection.toArray(new String[collection.size()]));
      }
    }
  }

  /**
   * Join the map entries as key=value pairs with the separator, skipping
   * entries whose key is null or empty.
   */
  public static String joinMap(String separator, Map<Object, Object> map) {
    if (map == null) {
      return null;
    } else {
      if (separator == null) {
        return null;
      } else {
        StringBuilder sb = new StringBuilder();
        // Entries come out in the map's own iteration order.
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<Object,Object> entry = it.next();
          String str1 = null;
          if (entry.getKey() == null) {
            str1 = null;
          }else{
            str1= entry.getKey().toString();
          }
          String str2 = "";
          if (entry.getValue() != null) {
            str2 = entry.getValue().toString();
          }
          // Entries with a null or empty key are skipped. A null value becomes empty, so {a=null}
          // gives "a=".
          if(isEmpty(str1)){
            continue;
          }
          // The separator goes only between kept entries, so skipped keys leave no doubled
          // separators.
          if(sb.length()!=0){
            sb.append(separator);
          }
          sb.append(str1);
          sb.append("=");
          sb.append(str2);


        }
        return sb.toString();
      }
    }
  }

  /**
   * Join the array into {@link String} with the separator.
   */
  public static String join(String separator, String[] array, int startIndex, int endIndex) {
    if (array == null) {
      return null;
    } else {
      if (separator == null) {
        return null;
      } else {
        // The upper end is clamped to the array length. For example, length 3 with range 1..10
        // joins items 1 and 2, and a start at or past the end gives "".
        endIndex = Math.min(endIndex, array.length);
        startIndex = Math.min(startIndex, array.length);

        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < endIndex; i++) {
          String str = array[i];
          // Null elements are skipped with no separator, so {"a", null, "b"} joined with "," gives
          // "a,b".
          if (str != null) {
            // An empty first string leaves the builder empty, so {"", "b"} gives "b" with no
            // leading separator.
            if (sb.length() == 0) {
              sb.append(str);
            } else {
              sb.append(separator).append(str);
            }
          }
        }
        return sb.toString();
      }
    }
  }

}
