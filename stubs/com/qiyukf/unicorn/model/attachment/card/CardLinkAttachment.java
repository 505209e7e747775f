// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.card.CardLinkAttachment): a card message attachment.
package com.qiyukf.unicorn.model.attachment.card;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class CardLinkAttachment extends BaseAttachment {
}
