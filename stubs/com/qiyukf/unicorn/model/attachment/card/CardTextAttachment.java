// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.card.CardTextAttachment): a card message attachment.
package com.qiyukf.unicorn.model.attachment.card;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class CardTextAttachment extends BaseAttachment {
}
