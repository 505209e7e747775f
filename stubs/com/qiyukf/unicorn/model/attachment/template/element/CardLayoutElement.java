// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.CardLayoutElement): the "card_layout" template element.
package com.qiyukf.unicorn.model.attachment.template.element;

import com.qiyukf.unicorn.model.attachment.annotation.TemplateType;

@TemplateType("card_layout")
public class CardLayoutElement extends BaseTemplateElement {
}
