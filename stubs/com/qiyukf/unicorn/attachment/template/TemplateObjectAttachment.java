// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.attachment.template.TemplateObjectAttachment): an attachment that carries its template as a JSON object.
package com.qiyukf.unicorn.attachment.template;

import com.qiyukf.unicorn.attachment.BaseAttachment;

import org.json.JSONObject;

public abstract class TemplateObjectAttachment extends BaseAttachment {

    public abstract JSONObject getTemplateObject();
}
