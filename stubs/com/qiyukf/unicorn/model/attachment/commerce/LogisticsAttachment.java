// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.model.attachment.commerce.LogisticsAttachment): a commerce message attachment.
package com.qiyukf.unicorn.model.attachment.commerce;

import com.qiyukf.unicorn.attachment.BaseAttachment;

public class LogisticsAttachment extends BaseAttachment {
}
