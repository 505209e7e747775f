// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.commerce.ShopAttachment): a commerce message attachment.
package com.qiyukf.unicorn.model.attachment.commerce;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class ShopAttachment extends BaseAttachment {
}
