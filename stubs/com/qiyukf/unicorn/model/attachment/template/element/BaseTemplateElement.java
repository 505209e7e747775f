// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.BaseTemplateElement): base of the template elements.
package com.qiyukf.unicorn.model.attachment.template.element;

import com.qiyukf.unicorn.attachment.template.TemplateElement;

public abstract class BaseTemplateElement extends TemplateElement {
}
