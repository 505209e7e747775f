/*
 * Builds a concrete template element from a template attachment. The constructor maps the string
 * in each element class's TemplateType annotation to that class. Both createAttachment overloads
 * read a type name from the template JSON, instantiate the matching class, fill it with fromJson
 * and hand it the source attachment. For the string-carrying TemplateAttachment the kind code
 * decides first: "01" yields a grid block built from the raw string, "11" uses the lookup, and any
 * other code yields null.
 */
package com.qiyukf.unicorn.attachment.template;

import android.text.TextUtils;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.model.attachment.annotation.TemplateType;
import com.qiyukf.unicorn.model.attachment.template.element.CardLayoutElement;
import com.qiyukf.unicorn.model.attachment.template.element.OrderListElement;
import com.qiyukf.unicorn.model.attachment.template.element.PairElement;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateButtonBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateDividerBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateGridBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateImageBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateLinkBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateListBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateSpacerBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateTagBlock;
import com.qiyukf.unicorn.model.attachment.template.element.TemplateTextBlock;
import com.qiyukf.unicorn.model.attachment.template.input.TemplateInputBlock;
import com.qiyukf.unicorn.model.attachment.template.input.TemplateSelectBlock;
import com.qiyukf.unicorn.model.attachment.template.input.TemplateSwitchBlock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class TemplateFactory {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static TemplateFactory instance;

    /**
     * Keyed by TemplateType value; a later register call with the same value replaces the earlier
     * class.
     */
    private Map<String, Class<? extends TemplateElement>> classByTemplate = new HashMap<>();

    private TemplateFactory() {
        register(TemplateButtonBlock.class);
        register(OrderListElement.class);
        register(TemplateListBlock.class);
        register(TemplateSpacerBlock.class);
        register(TemplateBlock.class);
        register(TemplateTextBlock.class);
        register(TemplateTagBlock.class);
        register(TemplateGridBlock.class);
        register(TemplateLinkBlock.class);
        register(TemplateDividerBlock.class);
        register(CardLayoutElement.class);
        register(TemplateImageBlock.class);
        register(PairElement.class);
        register(TemplateSelectBlock.class);
        register(TemplateSwitchBlock.class);
        register(TemplateInputBlock.class);
    }

    public static TemplateFactory getInstance() {
        if (instance == null) {
            instance = new TemplateFactory();
        }

        return instance;
    }

    private void register(Class<? extends TemplateElement> clazz) {
        // Element classes without the annotation are not added, so neither createAttachment can
        // produce them.
        TemplateType templateType = clazz.getAnnotation(TemplateType.class);
        if (templateType != null) {
            classByTemplate.put(templateType.value(), clazz);
        }
    }

    public TemplateElement createAttachment(TemplateAttachment attachment) {
        try {
            // Code "01" skips the lookup: the grid block parses the template string itself,
            // whatever type name the template holds.
            if (TextUtils.equals(attachment.getTemplateType(), "01")) {
                TemplateGridBlock carouseElement = new TemplateGridBlock();
                carouseElement.parseTemplate(attachment.getTemplate());
                carouseElement.setAttachment(attachment);
                return carouseElement;
            } else if (TextUtils.equals(attachment.getTemplateType(), "11")) {
                // Code "11" treats the template as an object whose type name selects the
                // registered class, which is then filled from that same object.
                JSONObject templateObject = JSONHelper.parse(attachment.getTemplate());
                String templateType = JSONHelper.getString(templateObject, "");
                Class<?> clazz = classByTemplate.get(templateType);
                if (clazz != null) {
                    // Needs a public no-argument constructor; a failure here or in fromJson is
                    // printed and the method returns null.
                    TemplateElement templateElement = (TemplateElement) clazz.newInstance();
                    templateElement.fromJson(templateObject);
                    templateElement.setAttachment(attachment);
                    return templateElement;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for other kind codes, unregistered type names and any exception;
        // AttachmentFactory then returns null for the whole message.
        return null;
    }

    public TemplateElement createAttachment(TemplateObjectAttachment attachment) {
        try {
            // Same lookup as the "11" branch, but the template comes as a JSON object from the
            // attachment and there is no kind code check.
            JSONObject templateObject = attachment.getTemplateObject();
            String templateType = JSONHelper.getString(templateObject, "");
            Class<?> clazz = classByTemplate.get(templateType);
            if (clazz != null) {
                TemplateElement templateElement = (TemplateElement) clazz.newInstance();
                templateElement.fromJson(templateObject);
                templateElement.setAttachment(attachment);
                return templateElement;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null for an unregistered type name or any exception.
        return null;
    }
}
