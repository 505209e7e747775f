// Stand-in for the Qiyu customer-service SDK's attachment root (com.qiyukf.unicorn.attachment.ApproveTaskListPresenter, as the callers name it): an attachment filled from JSON by its @JsonField fields.
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class ApproveTaskListPresenter implements MsgAttachment, JsonModel {

    public void fromJson(JSONObject data) {
        JsonMapper.fillFields(this, data);
        afterParse(data);
    }

    /** Called after the fields are filled; subclasses read what the fields do not hold. */
    protected void afterParse(JSONObject data) {
    }
}
