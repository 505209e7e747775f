// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.attachment.template.TemplateElement): a template element built from a template attachment.
package com.qiyukf.unicorn.attachment.template;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public abstract class TemplateElement extends BaseAttachment {

    private BaseAttachment attachment;

    /** The attachment this element was built from. */
    public void setAttachment(BaseAttachment attachment) {
        this.attachment = attachment;
    }
}
