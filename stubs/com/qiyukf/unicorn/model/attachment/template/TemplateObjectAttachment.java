// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.TemplateObjectAttachment): its "template" JSON object.
package com.qiyukf.unicorn.model.attachment.template;

import com.qiyukf.unicorn.model.attachment.annotation.JsonField;

import org.json.JSONObject;

public class TemplateObjectAttachment extends com.qiyukf.unicorn.attachment.template.TemplateObjectAttachment {

    @JsonField(name = "template")
    private JSONObject template;

    @Override
    public JSONObject getTemplateObject() {
        return template;
    }
}
