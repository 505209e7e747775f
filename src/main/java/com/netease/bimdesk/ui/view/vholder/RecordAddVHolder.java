/*
 * Fills one row of an operation-record list for events that add or change something, and opens the
 * affected item when the row is tapped. bindRecord drives it: it stores the record in the
 * inherited field, then sets the action text, the user name, the avatar and a relative date, and
 * finally installs a click handler. The event type code picks the branch in each helper. The same
 * code groups recur across showUserName, loadAvatar and openRecordTarget, so adding a code usually
 * means touching all of them. The activity passed to the constructor is kept only to launch the
 * list and preview screens.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RecordAddVHolder extends OperationRecordViewHolder {
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.operate)
    TextView mOperate;
    @BindView(R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(R.id.date)
    TextView mDate;

    /**
     * Used only as the launch context in openRecordTarget. When it is null, a tap on a matching
     * record does nothing beyond trackOperation().
     */
    private BaseActivity activity;
    public RecordAddVHolder(ViewGroup parent, BaseActivity activity) {
        // Inflates with attachToRoot false, so the view keeps the parent's layout params without
        // being added to the parent here. Binding the views right after inflation means every
        // annotated field is set before bindRecord can run.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_add_view_holder, parent, false));
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    /**
     * A null record is ignored entirely: no field, text or listener is changed.
     */
    public void bindRecord(final OperationRecordDTO record) {
        if (record != null) {
            this.record = record;
            showOperateText(record);
            showUserName(record);
            loadAvatar(record);
            // An empty or null createTs clears the date, so nothing from an earlier bind stays
            // visible. Any other value must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(record.getCreateTs())) {
                mDate.setText(DateUtils.formatRelative(Long.parseLong(record.getCreateTs())));
            } else {
                mDate.setText("");
            }
            // The listener captures the final record parameter, so a tap opens the record bound at
            // that moment. Each later bind with a non-null record replaces the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRecordTarget(record);
                }
            });
        }
    }

    /**
     * Picks whose name labels the row. getOperatorObj() is used for the first code group, the app
     * name for codes 100206 and 100207, and getOperator() for every other code. When the chosen
     * user is missing or has an empty display name, the method returns early and mUserName is not
     * changed.
     */
    private void showUserName(OperationRecordDTO record) {
        switch (record.getEventType()) {
            // member events show the user acted on
            case 100101:
            case 100102:
            case 100104:
            case 100105:
            case 100106:
                if(record.getOperatorObj() == null || TextUtils.isEmpty(record.getOperatorObj().getAltDisplayName())) {
                    return;
                }
                mUserName.setText(record != null ? record.getOperatorObj().getAltDisplayName() : "");
                break;
            // project freeze / unfreeze are done by the system
            case 100206:
            case 100207:
                mUserName.setText(R.string.app_name);
                break;
            default:
                if(record.getOperator() == null || TextUtils.isEmpty(record.getOperator().getAltDisplayName())) {
                    return;
                }
                mUserName.setText(record != null ? record.getOperator().getAltDisplayName() : "");
                break;
        }
    }

    /**
     * Uses the same code groups as showUserName, so the avatar and the name come from the same
     * user. For 100206 and 100207 both come from the app instead.
     */
    private void loadAvatar(OperationRecordDTO record) {
        if(record == null ) {
            DebugLog.verboseWithTag("Record","返回的User数据为空");
            return;
        }
        switch (record.getEventType()) {
            case 100101:
            case 100102:
            case 100104:
            case 100105:
            case 100106:
                bindAvatar(mUserAvator, record.getOperatorObj());
                break;
            case 100206:
            case 100207:
                // Builds a URI with the res scheme whose path is the numeric id of the launcher
                // drawable, so the avatar view is given a bundled image instead of a user's photo.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_launcher))
                        .build();
                mUserAvator.setImageURI(uri);
                break;
            default:
                bindAvatar(mUserAvator, record.getOperator());
                break;
        }
    }

    /**
     * When user is null, this leaves the view unchanged and logs a verbose message. Otherwise it
     * hands the photo and the display name to setUserInfo in one call.
     */
    public void bindAvatar(UserAvatarView userAvator, UserDTO user) {
        String userName = null;
        if(user == null ) {
            DebugLog.verboseWithTag("Record","返回的User数据为空");
            return;
        }
        userName  = user.getAltDisplayName();
        userAvator.setUserInfo(user.getUserPhoto(),userName);
    }

    /**
     * Example: ("Created", "a.rvt") gives "Created a.rvt", while ("Created", null) or ("Created",
     * "") gives "Created" with no trailing space.
     */
    private String joinWords(String mainWord, String additionalWord) {
        if (TextUtils.isEmpty(additionalWord)) {
            return mainWord;
        } else {
            return mainWord + " " + additionalWord;
        }
    }

    /**
     * Builds the action sentence from string resources. Most codes append a name with joinWords,
     * while 110104, 110201, 110204, 110205, 110209 and 110210 pass names into format placeholders
     * of the resource string instead. Codes with no case leave text empty.
     */
    private void showOperateText(OperationRecordDTO record) {
        String text = "";
        switch (record.getEventType()) {
            case 100101:
            case 100102:
                text = itemView.getResources().getString(R.string.member_join_project);
                break;
            case 100104:
                text = itemView.getResources().getString(R.string.member_remove);
                break;
            case 100105:
                text = itemView.getResources().getString(R.string.member_appointed_admin);
                break;
            case 100106:
                text = itemView.getResources().getString(R.string.member_appointed_author);
                break;
            case 100103:
                text = itemView.getResources().getString(R.string.member_quit_project);
                break;

            case 100201:
                text = itemView.getResources().getString(R.string.project_create);
                break;
            case 100204:
                text = itemView.getResources().getString(R.string.project_active);
                break;
            case 100203:
                text = itemView.getResources().getString(R.string.project_archive);
                break;
            case 100206:
                text = itemView.getResources().getString(R.string.project_freeze);
                break;
            case 100207:
                text = itemView.getResources().getString(R.string.project_unfreeze);
                break;
            case 100205:
                text = itemView.getResources().getString(R.string.project_export);
                break;
            case 100302:
                text = joinWords(itemView.getResources().getString(R.string.project_modify_name), record.getNewValue());
                break;

            // These cases dereference getResource() without a check, and the card cases also read
            // the target or parent resource. A record with these codes therefore needs those
            // objects present, or binding throws NullPointerException.
            case 110101:
                text = joinWords(itemView.getResources().getString(R.string.list_create), record.getResource().getResName());
                break;
            case 110105:
                text = joinWords(itemView.getResources().getString(R.string.list_copy), record.getResource().getResName());
                break;
            case 110104:
                // list_move is a format string, so the name fills its placeholder instead of being
                // appended after a space.
                text = itemView.getResources().getString(R.string.list_move, record.getResource().getResName());
                break;
            case 110103:
                text = joinWords(itemView.getResources().getString(R.string.list_restore), record.getResource().getResName());
                break;

            case 110201:
                // card_create takes two arguments: the resource's name and then the target
                // resource's name. card_copy and card_move below insert the parent resource's name
                // between those two.
                text = itemView.getResources().getString(R.string.card_create, record.getResource().getResName(), record.getTargetResource().getResName());
                break;
            case 110205:
                text = itemView.getResources().getString(R.string.card_copy, record.getResource().getResName(),record.getParentResource().getResName(),record.getTargetResource().getResName());
                break;
            case 110204:
                text = itemView.getResources().getString(R.string.card_move, record.getResource().getResName(),record.getParentResource().getResName(),record.getTargetResource().getResName());
                break;
            case 110203:
                text = joinWords(itemView.getResources().getString(R.string.card_restore), record.getResource().getResName());
                break;
            case 110209:
                // 110209 and 110210 put getOperatorObj()'s display name into the sentence, so
                // these codes need a non-null operator object.
                text = itemView.getResources().getString(R.string.card_add_follow1, record.getOperatorObj().getAltDisplayName(), record.getResource().getResName());
                break;
            case 110210:
                text = itemView.getResources().getString(R.string.card_remove_follow1, record.getOperatorObj().getAltDisplayName(), record.getResource().getResName());
                break;
            case 110207:
                text = joinWords(itemView.getResources().getString(R.string.card_follow), record.getResource().getResName());
                break;
            case 110208:
                text = joinWords(itemView.getResources().getString(R.string.card_follow_cancel), record.getResource().getResName());
                break;

            case 110301:
                text = joinWords(itemView.getResources().getString(R.string.file_create), record.getResource().getResName());
                break;
            case 110302:
                // The version suffix is appended after joinWords, so the version id appears even
                // when the resource name is empty.
                text = joinWords(itemView.getResources().getString(R.string.file_update), record.getResource().getResName())
                + " 至第" + record.getResource().getVersionId() + "版";
                break;
            case 110305:
                text = joinWords(itemView.getResources().getString(R.string.file_move), record.getResource().getResName());
                break;
            case 110306:
                text = joinWords(itemView.getResources().getString(R.string.file_copy), record.getResource().getResName());
                break;
            case 110408:
                text = itemView.getResources().getString(R.string.file_copy_internal);
                break;
            case 110304:
                text = joinWords(itemView.getResources().getString(R.string.file_restore), record.getResource().getResName());
                break;

            case 110402:
                text = joinWords(itemView.getResources().getString(R.string.folder_create), record.getResource().getResName());
                break;
            case 110405:
                text = joinWords(itemView.getResources().getString(R.string.folder_move), record.getResource().getResName());
                break;
            case 110406:
                text = joinWords(itemView.getResources().getString(R.string.folder_copy), record.getResource().getResName());
                break;
            case 110404:
                text = joinWords(itemView.getResources().getString(R.string.folder_restore), record.getResource().getResName());
                break;
            case 110401:
                text = joinWords(itemView.getResources().getString(R.string.folder_upload), record.getResource().getResName());
                break;


            default:
                break;
        }
        // Only non-empty text is written; for unmatched codes mOperate is left unchanged.
        if(!TextUtils.isEmpty(text)) {
            mOperate.setText(text);
        }
    }

    /**
     * Calls trackOperation() on every tap, then routes by code. Card codes and folder codes open
     * FileListActivity on the resource. Card-follow and file codes open FilePreviewActivity with
     * the resource's version id. Member and project codes fall to default, so for them only the
     * tracking call happens.
     */
    private void openRecordTarget(OperationRecordDTO record) {
        trackOperation();
        switch (record.getEventType()) {
            // 任务
            case 110201:
            case 110203:
            case 110204:
            case 110205:
                if (activity != null) {
                    FileListActivity.start(activity, record.getResource().getResName(), record.getPrjId(), record.getResource().getResId(), 1, 3);
                }
                break;

            // 任务关注与文件
            case 110207:
            case 110208:
            case 110209:
            case 110210:
            case 110301:
            case 110302:
            case 110304:
            case 110305:
            case 110306:
                if (activity != null) {
                    FilePreviewActivity.start(activity, record.getPrjId(), record.getResource().getResId(),
                            record.getResource().getVersionId(), 1, null, null);
                }
                break;

            // 文件夹
            case 110401:
            case 110402:
            case 110404:
            case 110405:
            case 110406:
            case 110408:
                if (activity != null) {
                    FileListActivity.start(activity, record.getResource().getResName(), record.getPrjId(), record.getResource().getResId(), 1, 3);
                }
                break;
            default:
                break;
        }
    }
}
