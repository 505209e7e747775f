/*
 * Fills one row of the operation-record list for events that delete or rename something, showing
 * the old name struck through and greyed out. bindRecord stores the record, sets the action text,
 * the operator's name and avatar, and a relative date, then installs a click listener.
 * showOperateText and openRecordTarget both return early when the record has no resource, and both
 * branch on the same event type codes. Renamed cards, folders and files can still be opened.
 * Deleted items only produce a toast from the hosting activity.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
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
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class RecordDeleteVHolder extends OperationRecordViewHolder {
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.operate)
    TextView mOperate;
    @BindView(R.id.operate_layout)
    LinearLayout mOperateLayout;
    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(R.id.date)
    TextView mDate;

    /**
     * Used for toasts and screen launches. When it is null, a tap does nothing beyond
     * trackOperation().
     */
    private BaseActivity activity;

    public RecordDeleteVHolder(ViewGroup parent, BaseActivity activity) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_delete_view_holder, parent, false));
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    /**
     * Unlike the add holder, this sets the listener even for a null record; the listener's own
     * null check then makes the tap do nothing. The name and the avatar both depend on
     * getOperator(), so when it is null neither view changes.
     */
    public void bindRecord(final OperationRecordDTO record) {
        if (record != null) {
            this.record = record;
            showOperateText(record);
            if (record.getOperator() != null) {
                if (!TextUtils.isEmpty(record.getOperator().getAltDisplayName())) {
                    mUserName.setText(record.getOperator().getAltDisplayName());
                }
                bindAvatar(mUserAvator, record);
            }
            if (!TextUtils.isEmpty(record.getCreateTs())) {
                mDate.setText(DateUtils.formatRelative(Long.parseLong(record.getCreateTs())));
            } else {
                mDate.setText("");
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(record != null) {
                    openRecordTarget(record);
                }
            }
        });
    }

    /**
     * Takes the whole record rather than a user and reads getOperator() itself. A null at either
     * level leaves the avatar unchanged.
     */
    public void bindAvatar(UserAvatarView userAvator, OperationRecordDTO record) {
        if(record == null) return;
        String userName = null;
        UserDTO user = record.getOperator();
        if(user == null ) {
            DebugLog.verboseWithTag("Record","返回的User数据为空");
            return;
        }
        userName  = user.getAltDisplayName();
        userAvator.setUserInfo(user.getUserPhoto(),userName);
    }

    /**
     * Returns before trackOperation() when the resource is missing, so such taps are not tracked.
     * Rename codes 110206 and 110407 pass getNewValue() rather than getResName(); the resource
     * name is the old name that showOperateText strikes through. Codes without a case, such as
     * 110106, are only tracked.
     */
    private void openRecordTarget(OperationRecordDTO record) {
        if (record.getResource() == null) {
            return;
        }
        trackOperation();
        switch (record.getEventType()) {
            case 100202:
                if (activity != null) {
                    activity.showToast("项目不存在");
                }
                break;

            // 任务
            case 110202:
                if (activity != null) {
                    activity.showToast("任务不存在");
                }
                break;
            case 110206:
                if (activity != null) {
                    FileListActivity.start(activity, record.getNewValue(), record.getPrjId(), record.getResource().getResId(), 1, 3);
                }
                break;

            // 列表
            case 110102:
                if (activity != null) {
                    activity.showToast("列表不存在");
                }
                break;

            // 文件夹
            case 110403:
                if (activity != null) {
                    activity.showToast("文件夹不存在");
                }
                break;
            case 110407:
                if (activity != null) {
                    FileListActivity.start(activity, record.getNewValue(), record.getPrjId(), record.getResource().getResId(), 1, 3);
                }
                break;

            // 文件
            case 110303:
                if (activity != null) {
                    activity.showToast("文件不存在");
                }
                break;
            case 110307:
                if (activity != null) {
                    FilePreviewActivity.start(activity, record.getPrjId(), record.getResource().getResId(),
                            record.getResource().getVersionId(), 1, null, null);
                }
                break;
            case 110308:
                if (activity != null) {
                    activity.showToast("文件不存在");
                }
                break;
            case 110409:
                if (activity != null) {
                    activity.showToast("文件不存在");
                }
                break;
            default:
                break;
        }
    }

    // strikes through the old name and appends the new one wrapped in new_res_name
    private SpannableString buildStruckText(String operateHeader, String main, String additional) {
        // Offsets assume one space after the header. With header "Deleted" (7 chars) and main
        // "a.txt" (5 chars), the text is "Deleted a.txt" and both spans cover 8 to 13, exactly
        // "a.txt". An empty main adds no span and gives header, space, additional; if additional
        // is also empty, a trailing space is left.
        if (TextUtils.isEmpty(main)) {
            return new SpannableString(operateHeader + " " + additional);
        } else if (!TextUtils.isEmpty(additional)) {
            // new_res_name is a format resource that receives additional as its argument, and only
            // main gets the strike and the grey colour, never the new name.
            String newName = itemView.getResources().getString(R.string.new_res_name, additional);
            SpannableString spannableString = new SpannableString(operateHeader + " " + main + " " + newName);
            // Strike and colour share one range. Their differing span flags would matter only if
            // the text were edited later, and a SpannableString's characters cannot change.
            spannableString.setSpan(new StrikethroughSpan(), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a9a9ae")), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            SpannableString spannableString = new SpannableString(operateHeader + " " + main);
            spannableString.setSpan(new StrikethroughSpan(), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a9a9ae")), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    // strikes through the name and appends the suffix as it is
    private SpannableString buildPlainText(String operateHeader, String main, String additional) {
        // Same text layout and span ranges as buildStruckText, but additional is appended
        // verbatim, as with the version suffix built for 110308.
        if (TextUtils.isEmpty(main)) {
            return new SpannableString(operateHeader + " " + additional);
        } else if (!TextUtils.isEmpty(additional)) {
            SpannableString spannableString = new SpannableString(operateHeader + " " + main + " " + additional);
            spannableString.setSpan(new StrikethroughSpan(), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a9a9ae")), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            SpannableString spannableString = new SpannableString(operateHeader + " " + main);
            spannableString.setSpan(new StrikethroughSpan(), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a9a9ae")), operateHeader.length() + 1, operateHeader.length() + main.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * A missing resource returns before any text is built, leaving mOperate as it is. Deletions
     * pass an empty additional, so only the struck old name follows the header. Renames pass
     * getNewValue(), so the new name follows it.
     */
    private void showOperateText(OperationRecordDTO record) {
        if (record.getResource() == null) {
            return;
        }
        SpannableString text = null;
        switch (record.getEventType()) {
            case 100202:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_project), record.getResource().getResName(), "");
                break;

            // 任务
            case 110202:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_card), record.getResource().getResName(), "");
                break;
            case 110206:
                text = buildStruckText(itemView.getResources().getString(R.string.rename_card), record.getResource().getResName(), record.getNewValue());
                break;

            // 列表
            case 110102:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_list), record.getResource().getResName(), "");
                break;
            case 110106:
                text = buildStruckText(itemView.getResources().getString(R.string.rename_list), record.getResource().getResName(), record.getNewValue());
                break;

            // 文件夹
            case 110403:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_folder), record.getResource().getResName(), "");
                break;
            case 110407:
                text = buildStruckText(itemView.getResources().getString(R.string.rename_folder), record.getResource().getResName(), record.getNewValue());
                break;

            // 文件
            case 110303:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_file), record.getResource().getResName(), "");
                break;
            case 110307:
                text = buildStruckText(itemView.getResources().getString(R.string.rename_file), record.getResource().getResName(), record.getNewValue());
                break;
            case 110308:
                // Uses buildPlainText because the suffix is literal text around the version id,
                // not a name to wrap in new_res_name.
                text = buildPlainText(itemView.getResources().getString(R.string.delete_file_version), record.getResource().getResName(), "的第" + record.getResource().getVersionId() + "版");
                break;
            case 110409:
                text = buildStruckText(itemView.getResources().getString(R.string.delete_file_internal), record.getResource().getResName(), "");
                break;
            default:
                break;
        }
        // A built string always contains at least the header and a space. In practice, then, this
        // check skips only the null left by unmatched codes.
        if (text != null && !TextUtils.isEmpty(text.toString())) {
            mOperate.setText(text);
        }

    }
}
