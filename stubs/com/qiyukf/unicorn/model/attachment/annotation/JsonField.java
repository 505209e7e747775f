// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.annotation.JsonField): names the JSON key of a field.
package com.qiyukf.unicorn.model.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String name();
}
