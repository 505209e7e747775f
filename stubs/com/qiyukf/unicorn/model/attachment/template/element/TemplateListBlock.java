// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.TemplateListBlock): a template element.
package com.qiyukf.unicorn.model.attachment.template.element;

public class TemplateListBlock extends BaseTemplateElement {
}
