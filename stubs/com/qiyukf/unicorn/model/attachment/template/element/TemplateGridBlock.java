// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.template.element.TemplateGridBlock): a grid (carousel) template element.
package com.qiyukf.unicorn.model.attachment.template.element;

import com.qiyukf.nimlib.util.JSONHelper;

public class TemplateGridBlock extends BaseTemplateElement {

    /** Fills this element from the template text of a template attachment. */
    public void parseTemplate(String template) {
        fromJson(JSONHelper.parse(template));
    }
}
