// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.TemplateSpacerBlock): a template element.
package com.qiyukf.unicorn.model.attachment.template.element;

public class TemplateSpacerBlock extends BaseTemplateElement {
}
