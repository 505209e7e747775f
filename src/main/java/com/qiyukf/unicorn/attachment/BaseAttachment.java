/*
 * Gives attachment subclasses their numeric type from the AttachmentType annotation and writes
 * them to JSON by reflection over the fields marked with JsonField.
 */
package com.qiyukf.unicorn.attachment;

import java.lang.reflect.Field;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.model.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.model.attachment.annotation.JsonField;

import org.json.JSONObject;

/**
 * 附件抽象基类
 */
public abstract class BaseAttachment extends ApproveTaskListPresenter {

    /**
     * 获取消息类型
     */
    public final int getType() {
        AttachmentType attachmentType = getClass().getAnnotation(AttachmentType.class);
        // Classes without the annotation report 0.
        return attachmentType != null ? attachmentType.value() : 0;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();

        // The type number goes in first under a fixed key, before any annotated fields.
        JSONHelper.put(data, "", getType());
        // getDeclaredFields covers only the runtime class itself, so JsonField fields declared in
        // a superclass are not written.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            if (jsonField == null) {
                continue;
            }

            try {
                field.setAccessible(true);
                Object fieldValue = field.get(this);

                // Null fields are left out of the output rather than written as null.
                if (fieldValue != null) {
                    data.put(jsonField.name(), fieldValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data.toString();
    }
}
