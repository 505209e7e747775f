/*
 * Turns a received JSON message body into a typed attachment object. The constructor builds a
 * table from the integer in each class's AttachmentType annotation to that class. parseAttachment
 * reads the "cmd" number from the JSON, looks up the class, creates it reflectively and lets it
 * fill itself from the JSON. It then hands the two template kinds to TemplateFactory, which
 * replaces the object with a TemplateElement. The single instance is created lazily by
 * getInstance, and parse is the entry point reached through MsgAttachmentParser.
 */
package com.qiyukf.unicorn.attachment;

import android.util.SparseArray;

import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.model.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.model.attachment.commerce.AddressAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.CouponAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.InvoiceAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.LogisticsAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.CommentAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.OrderAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.PaymentAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.ProductAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.ReceiptAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.RefundAttachment;
import com.qiyukf.unicorn.model.attachment.commerce.ShopAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardButtonAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardFooterAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardImageAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardLinkAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardListAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardSummaryAttachment;
import com.qiyukf.unicorn.model.attachment.card.CardTextAttachment;
import com.qiyukf.unicorn.model.attachment.card.OrderListAttachment;
import com.qiyukf.unicorn.attachment.template.CompoundTemplateAttachment;
import com.qiyukf.unicorn.attachment.template.TemplateAttachment;
import com.qiyukf.unicorn.model.attachment.template.TemplateCardAttachment;
import com.qiyukf.unicorn.attachment.template.TemplateFactory;
import com.qiyukf.unicorn.model.attachment.template.TemplateObjectAttachment;

import org.json.JSONObject;

/**
 * 自定义消息反序列化工厂
 */
public final class AttachmentFactory implements MsgAttachmentParser {

    /**
     * Created by the first getInstance call and reused on every later call.
     */
    private static AttachmentFactory instance;

    /**
     * 注册的自定义消息附件解析类
     */
    private final SparseArray<Class<? extends ApproveTaskListPresenter>> classByType = new SparseArray<>();

    /**
     * Order matters only when two classes carry the same AttachmentType value: register uses put,
     * so the later class replaces the earlier one for that type.
     */
    private AttachmentFactory() {
        register(OrderAttachment.class);
        register(OrderListAttachment.class);
        register(CardTextAttachment.class);
        register(CommentAttachment.class);
        register(LogisticsAttachment.class);
        register(CardListAttachment.class);
        register(PaymentAttachment.class);
        register(CardSummaryAttachment.class);
        register(InvoiceAttachment.class);
        register(CardButtonAttachment.class);
        register(CardFooterAttachment.class);
        register(CardImageAttachment.class);
        register(CouponAttachment.class);
        register(ReceiptAttachment.class);
        register(CardLinkAttachment.class);
        register(ProductAttachment.class);
        register(RefundAttachment.class);
        register(ShopAttachment.class);
        register(AddressAttachment.class);

        // TemplateAttachment and TemplateObjectAttachment get a second conversion step in
        // parseAttachment; CompoundTemplateAttachment is not a TemplateAttachment, so it is
        // returned as parsed.
        register(TemplateAttachment.class);
        register(TemplateObjectAttachment.class);
        register(TemplateCardAttachment.class);
        register(CompoundTemplateAttachment.class);
    }

    public static AttachmentFactory getInstance() {
        if (instance == null) {
            instance = new AttachmentFactory();
        }
        return instance;
    }

    /**
     * 注册MsgAttachment
     */
    private void register(Class<? extends ApproveTaskListPresenter> clazz) {
        // Classes without the annotation are skipped, so parseAttachment can never produce them.
        AttachmentType attachmentType = clazz.getAnnotation(AttachmentType.class);
        if (attachmentType != null) {
            classByType.put(attachmentType.value(), clazz);
        }
    }

    /**
     * 附件解析
     */
    public ApproveTaskListPresenter parseAttachment(String content) {
        // Stays null when the type is unknown or any step throws, so callers must handle a null
        // result.
        ApproveTaskListPresenter attachment = null;

        try {
            JSONObject jsonObject = JSONHelper.parse(content);
            // The "cmd" value selects the class; for example a body with cmd 205 maps to
            // CompoundTemplateAttachment, whose annotation carries 205.
            int type = JSONHelper.getInt(jsonObject, "cmd");
            Class<?> clazz = classByType.get(type);
            if (clazz != null) {
                // Needs a public no-argument constructor; a failing newInstance, or a registered
                // class that is not a BaseAttachment, ends in the catch below and yields null.
                attachment = (BaseAttachment) clazz.newInstance();
                attachment.fromJson(jsonObject);
                // For template kinds the result is the element TemplateFactory builds, not the
                // parsed attachment; if the factory returns null, the whole result is null even
                // though parsing succeeded.
                if (attachment instanceof TemplateAttachment) {
                    attachment = TemplateFactory.getInstance()
                            .createAttachment((TemplateAttachment) attachment);
                } else if (attachment instanceof TemplateObjectAttachment) {
                    attachment = TemplateFactory.getInstance()
                            .createAttachment((TemplateObjectAttachment) attachment);
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed input, is only printed, so this method does not
            // throw.
            e.printStackTrace();
        }

        return attachment;
    }

    @Override
    public MsgAttachment parse(String json) {
        // The library-facing parse and direct callers share one code path.
        return parseAttachment(json);
    }
}
