// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.commerce.ReceiptAttachment): a commerce message attachment.
package com.qiyukf.unicorn.model.attachment.commerce;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class ReceiptAttachment extends BaseAttachment {
}
