/*
 * Carries a template kind code and a template JSON string, and lets callers add entries to that
 * template.
 */
package com.qiyukf.unicorn.attachment.template;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.model.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.model.attachment.annotation.JsonField;

import org.json.JSONObject;

@AttachmentType(203)
public class TemplateAttachment extends BaseAttachment {

    @JsonField(name = "type")
    private String type;

    @JsonField(name = "template")
    private String template;

    /**
     * Each call parses the stored string, adds the entry and stores the result as a new string;
     * when parsing gives null, nothing changes.
     */
    public final void putTemplateValue(String key, Object value) {
        JSONObject jsonTemplate = JSONHelper.parse(template);
        if (jsonTemplate != null) {
            JSONHelper.put(jsonTemplate, key, value);
            template = jsonTemplate.toString();
        }
    }

    public final String getTemplateType() {
        // The kind code, such as "01" or "11", is what TemplateFactory branches on.
        return type;
    }

    public final String getTemplate() {
        return template;
    }
}
