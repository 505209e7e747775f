/*
 * Fills one row of an operation-record list with who acted, a notice text and when. The
 * constructor inflates the row, binds its views through ButterKnife and sends every row click to
 * trackOperation. bindRecord stores the record in the inherited record field, then writes the
 * operator name, avatar, notice text and relative time. loadAvatar reads the operator from the
 * record again on its own.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.OperationRecordDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class RecordNoticeVHolder extends OperationRecordViewHolder {

    @BindView(R.id.user_name) TextView mUserName;

    @BindView(R.id.date) TextView mDate;

    @BindView(R.id.notice_content) TextView mNoticeContent;

    @BindView(R.id.operate_layout) LinearLayout mOperateLayout;

    @BindView(R.id.user_avator) UserAvatarView mUserAvator;

    @BindView(R.id.operate_result) TextView mOperateResult;

    public RecordNoticeVHolder(ViewGroup parent) {
        super(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.record_notice_view_holder, parent, false));
        // Binding must come after super, so that itemView already holds the inflated layout the
        // fields are looked up in.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackOperation();
            }
        });
    }

    public void bindRecord(OperationRecordDTO record) {
        if (record == null) {
            return;
        }
        // Stored before any view is written, so a later row click handled by trackOperation sees
        // this record.
        this.record = record;

        if (record.getOperator() != null) {
            // A null or empty display name leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(record.getOperator().getAltDisplayName())) {
                mUserName.setText(record.getOperator().getAltDisplayName());
            }
            loadAvatar(mUserAvator, record);
        }
        if (!TextUtils.isEmpty(record.getNewValue())) {
            mNoticeContent.setText(record.getNewValue());
        } else {
            mNoticeContent.setText("");
        }
        // time
        if (!TextUtils.isEmpty(record.getCreateTs())) {
            // createTs is parsed as a decimal long, so a non-numeric value throws
            // NumberFormatException here; a null or empty one blanks the date instead.
            mDate.setText(DateUtils.formatRelative(Long.parseLong(record.getCreateTs())));
        } else {
            mDate.setText("");
        }
    }

    public void loadAvatar(UserAvatarView avatar, OperationRecordDTO operationRecord) {
        // Takes the view and the record as arguments, so it can fill any UserAvatarView. A null
        // record leaves the avatar unchanged, and so does a null operator, which also logs a
        // verbose message under tag "Record".
        if (operationRecord == null) return;
        UserDTO user = operationRecord.getOperator();
        if (user == null) {
            DebugLog.verboseWithTag("Record", "返回的User数据为空");
            return;
        }
        String trueName =  user.getAltDisplayName();
        avatar.setUserInfo(user.getUserPhoto(), trueName);
    }
}
