// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.TemplateDividerBlock): a template element.
package com.qiyukf.unicorn.model.attachment.template.element;

public class TemplateDividerBlock extends BaseTemplateElement {
}
