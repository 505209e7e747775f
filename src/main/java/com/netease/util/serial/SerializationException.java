package com.netease.util.serial;

/**
 * Indicates a fatal problem during Java object serialization step.
 */
public class SerializationException extends RuntimeException {

  /**
   * Creates a serialization exception with the specified cause.
   *
   * @param cause
   *          the cause of the exception.
   */
  public SerializationException(Throwable cause) {
    // Wraps any exception raised while reading fields, so serialize throws only unchecked
    // exceptions.
    super(cause);
  }

}
