/*
 * Holds a template given as a JSON string and turns it into a concrete element chosen by its type
 * name. The template field is filled from JSON first. afterParse then parses that string again and
 * picks a card layout, order list or pair element, and that element fills itself from the same
 * object.
 */
package com.qiyukf.unicorn.attachment.template;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.model.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.model.attachment.annotation.JsonField;
import com.qiyukf.unicorn.model.attachment.template.element.BaseTemplateElement;
import com.qiyukf.unicorn.model.attachment.template.element.CardLayoutElement;
import com.qiyukf.unicorn.model.attachment.template.element.OrderListElement;
import com.qiyukf.unicorn.model.attachment.template.element.PairElement;

import org.json.JSONObject;

@AttachmentType(205)
public class CompoundTemplateAttachment extends BaseAttachment {

    @JsonField(name = "template")
    private String template;
    /**
     * Has no JsonField annotation, so the reflective JSON code never fills or writes it; it is set
     * only in afterParse.
     */
    private BaseTemplateElement content;

    public final BaseTemplateElement getContent() {
        return content;
    }

    @Override
    protected final void afterParse(JSONObject data) {
        super.afterParse(data);
        JSONObject jsonTemplate = JSONHelper.parse(template);
        String templateType = JSONHelper.getString(jsonTemplate, "");
        // When no type name is found, content stays null.
        if (templateType == null) {
            return;
        }

        switch (templateType) {
            case "card_layout":
                this.content = new CardLayoutElement();
                break;
            case "order_list":
                this.content = new OrderListElement();
                break;
            case "pair":
                this.content = new PairElement();
                break;
            default:
                // Unknown names return before fromJson, so content stays null rather than holding
                // an empty element.
                return;
        }
        this.content.fromJson(jsonTemplate);
    }
}
