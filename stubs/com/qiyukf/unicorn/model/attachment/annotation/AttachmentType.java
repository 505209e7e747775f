// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.annotation.AttachmentType): tags a class with its message type.
package com.qiyukf.unicorn.model.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AttachmentType {
    int value();
}
