/*
 * Runtime-retained annotation for fields only, so reflection can read at run time a serialized
 * name, an alternate name, and a serializeNull flag that defaults to false.
 */
package com.netease.util.serial.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a field in the serialized output
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {

    String value();

    String alternate() default "";

    boolean serializeNull() default false;
}
