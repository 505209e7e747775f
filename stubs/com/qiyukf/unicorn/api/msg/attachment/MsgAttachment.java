// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.msg.attachment.MsgAttachment): a message attachment that writes itself as JSON.
package com.qiyukf.unicorn.api.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
