package com.netease.util;

public class Preconditions {

  /**
   * check condition. throw exception if wrong
   */
  public static void isTrue(boolean exp, String message) {
    if (!exp) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * check if Object is null
   */
  public static <T> T notNull(T object, String name) {
    if (object == null) {
      throw new IllegalArgumentException(name + " may not be null");
    }
    // Returns the argument so the check can be used inline in an assignment.
    return object;
  }

  /**
   * check if the CharSequence is null or blank
   */
  public static <T extends CharSequence> T notBlank(T sequence, String name) {
    // Null is checked first so that null and whitespace-only input get different messages.
    if (sequence == null) {
      throw new IllegalArgumentException(name + " may not be null");
    }
    if (StringUtils.isBlank(sequence)) {
      throw new IllegalArgumentException(name + " may not be blank");
    }
    return sequence;
  }

  /**
   * check if the value is less than 0
   */
  public static int notNegative(int n, String name) {
    // Zero passes; only values below zero are rejected.
    if (n < 0) {
      throw new IllegalArgumentException(name + " may not be negative");
    } else {
      return n;
    }
  }
}
