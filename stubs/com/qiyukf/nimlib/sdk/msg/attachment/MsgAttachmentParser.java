// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser): turns attachment JSON into an attachment.
package com.qiyukf.nimlib.sdk.msg.attachment;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
