/*
 * Shows a bottom sheet that asks the user to confirm an action on the RenameInfoDTO held in its
 * arguments. On confirm, it passes that DTO back to the host activity through OnConfirmListener.
 * Every click closes the sheet.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.RenameInfoDTO;

public class MoveCopyRenameConfirmDialog extends BottomSheetBaseDialog implements View.OnClickListener {


    @BindView(R.id.tv_confirm_msg)
    TextView mTvConfirmMsg;
    @BindView(R.id.tv_action_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    OnConfirmListener listener;

    /**
     * The DTO is stored as a Parcelable under key_data, and getDto reads it back on each confirm.
     * Because it lives in the fragment arguments, it is still there after the fragment is
     * recreated.
     */
    public static MoveCopyRenameConfirmDialog newInstance(RenameInfoDTO dto) {
        Bundle args = new Bundle();
        args.putParcelable("key_data", dto);
        MoveCopyRenameConfirmDialog moveCopyRenameConfirmDialog = new MoveCopyRenameConfirmDialog();
        moveCopyRenameConfirmDialog.setArguments(args);
        return moveCopyRenameConfirmDialog;
    }

    private RenameInfoDTO getDto() {
        return (RenameInfoDTO) getArguments().getParcelable("key_data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.resuouce_item_copy_move_confirm_dialog, container, false);
        ButterKnife.bind(this, rootView);

        mTvCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnConfirmListener, otherwise this cast throws
        // ClassCastException when the sheet attaches.
        listener = (OnConfirmListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button notifies the listener. Cancel and any other id fall through to
        // the dismissal below.
        switch (v.getId()) {
            case R.id.tv_action_confirm:
                listener.onConfirm(getDto());
                break;
        }
        // dismissAllowingStateLoss does not throw when the activity has already saved its state,
        // so a late click can still close the sheet.
        dismissAllowingStateLoss();
    }

    /**
     * Implemented by the host activity and called once per confirm click with the DTO from the
     * arguments.
     */
    public interface OnConfirmListener {
        void onConfirm(RenameInfoDTO dto);
    }
}
