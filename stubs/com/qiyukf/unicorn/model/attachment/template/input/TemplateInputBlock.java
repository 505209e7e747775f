// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.input.TemplateInputBlock): an input template element.
package com.qiyukf.unicorn.model.attachment.template.input;

import com.qiyukf.unicorn.model.attachment.template.element.BaseTemplateElement;

public class TemplateInputBlock extends BaseTemplateElement {
}
