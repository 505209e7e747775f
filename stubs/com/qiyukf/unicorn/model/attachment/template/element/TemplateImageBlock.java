// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.TemplateImageBlock): a template element.
package com.qiyukf.unicorn.model.attachment.template.element;

public class TemplateImageBlock extends BaseTemplateElement {
}
