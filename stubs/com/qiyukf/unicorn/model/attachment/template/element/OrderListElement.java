// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.OrderListElement): the "order_list" template element.
package com.qiyukf.unicorn.model.attachment.template.element;

import com.qiyukf.unicorn.model.attachment.annotation.TemplateType;

@TemplateType("order_list")
public class OrderListElement extends BaseTemplateElement {
}
