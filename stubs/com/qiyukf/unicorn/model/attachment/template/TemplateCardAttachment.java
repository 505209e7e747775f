// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.TemplateCardAttachment): a template card attachment.
package com.qiyukf.unicorn.model.attachment.template;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class TemplateCardAttachment extends BaseAttachment {
}
