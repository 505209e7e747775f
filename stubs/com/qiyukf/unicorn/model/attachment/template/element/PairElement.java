// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.PairElement): the "pair" template element.
package com.qiyukf.unicorn.model.attachment.template.element;

import com.qiyukf.unicorn.model.attachment.annotation.TemplateType;

@TemplateType("pair")
public class PairElement extends BaseTemplateElement {
}
