/*
 * Shows a bottom-sheet menu of actions on one resource: permission, share, rename, move, copy,
 * info and delete. newInstance stores the resource in the fragment arguments, and onCreateView
 * reads it back, binds the views, sets up the window and shows only the actions the resource
 * allows. A click either starts an activity directly or hands off to the ResourceListProxy given
 * through setActionListener. Most actions record a tracking code, and every click then dismisses
 * the dialog.
 */
package com.netease.bimdesk.ui.view.widget.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.activity.ChooseFolderActivity;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.activity.ResRightEditActivity;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.view.widget.FileIconView;
import com.netease.bimdesk.ui.view.widget.dialog.BottomSheetBaseDialog;

public class ResListActionMenuDialogFragment extends BottomSheetBaseDialog implements View.OnClickListener {

    /**
     * Restored from the arguments, so it survives recreation of the fragment; actionListener does
     * not.
     */
    private ResourcesDTO resource;

    @BindView(R.id.tv_res_name) TextView mTvResName;
    @BindView(R.id.iv_res_icon) FileIconView mIvResIcon;

    @BindView(R.id.tv_action_permission) TextView mTvPermission;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.tv_action_share) TextView mTvShare;
    @BindView(R.id.tv_action_rename) TextView mTvRename;
    @BindView(R.id.tv_action_move) TextView mTvMove;
    @BindView(R.id.tv_action_copy) TextView mTvCopy;
    @BindView(R.id.tv_action_info) TextView mTvInfo;
    @BindView(R.id.tv_action_delete) TextView mTvDelete;
    @BindView(com.chuangji.bimdesktop.R.id.root_view) View mRootView;

    /**
     * Must be set through setActionListener before rename, share or delete is clicked, because
     * those cases call it. It is not kept in the arguments.
     */
    ResourceListProxy actionListener;

    public static ResListActionMenuDialogFragment newInstance(ResourcesDTO res) {
        // The object returned by cloneWithoutChildren, not res, is what goes into the arguments,
        // under the same key onCreateView reads.
        ResourcesDTO resource = res.cloneWithoutChildren();
        ResListActionMenuDialogFragment fragment = new ResListActionMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.resuouce_list_item_action_menu, container, false);
        // Must come before setupViews, which uses the bound fields.
        ButterKnife.bind(this, view);
        resource  = (ResourcesDTO) getArguments().getSerializable("");

        setupDialogWindow();
        setupViews();
        return view;
    }

    /**
     * getDialog() must be non-null here, so the fragment has to be shown as a dialog. Not
     * focusable is set before showing and cleared again in onShow.
     */
    private void setupDialogWindow() {
        // not focusable until shown; system UI visibility is taken over from the activity
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                getActivity().getWindow().getDecorView().getSystemUiVisibility());

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // clear FLAG_NOT_FOCUSABLE
                getDialog().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                // Update the WindowManager with the new attributes
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                // Clearing the flag on a window already added takes effect only once the new
                // attributes are pushed to the WindowManager.
                wm.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());

            }
        });
    }

    /**
     * The root view and cancel also route here. They match no case in onClick, so they only
     * dismiss.
     */
    private void setupViews() {
        mRootView.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvPermission.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvRename.setOnClickListener(this);
        mTvMove.setOnClickListener(this);
        mTvCopy.setOnClickListener(this);
        mTvInfo.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        mTvResName.setText(resource.getResName());

        // These are checks from the resource's permissions. The folder or file setup that runs
        // next can hide permission, share and info again, and its GONE wins because it runs later.
        mTvPermission.setVisibility(resource.canMove()? View.VISIBLE: View.GONE);
        mTvRename.setVisibility(resource.canRename()? View.VISIBLE: View.GONE);
        mTvCopy.setVisibility(resource.canCreate()? View.VISIBLE: View.GONE);
        mTvMove.setVisibility(resource.canMove()? View.VISIBLE: View.GONE);
        mTvDelete.setVisibility(resource.canDelete()? View.VISIBLE: View.GONE);


        if(resource.isFolder()){
            setupFolderView();
        }else{
            setupFileView();
        }
    }

    private void setupFolderView() {
        // The same isReadOnlyRole flag picks this label and is passed to ResRightEditActivity in
        // openPermissionEditor.
        mTvPermission.setText(resource.isReadOnlyRole()? "设置权限" : "查看权限");
        mTvShare.setVisibility(View.GONE);
        mTvInfo.setVisibility(View.GONE);
        mIvResIcon.setResIcon(resource);
    }

    private void setupFileView() {
        mTvPermission.setVisibility(View.GONE);
        // For files, share appears only when the resource is manageable, and the permission action
        // is always hidden.
        mTvShare.setVisibility(resource.isManageable()? View.VISIBLE: View.GONE);
        mIvResIcon.setResIcon(resource);
    }

    private void openPermissionEditor() {
        ResRightEditActivity.start(getActivity(), resource.getPrjId(), resource.getResId(), resource.isReadOnlyRole());
    }

    @Override
    public void onClick(View v) {
        // An empty code means nothing is tracked. That is the case for info, cancel and the root
        // view.
        String eventCode = "";
        switch (v.getId()) {
            case R.id.tv_action_permission:
                openPermissionEditor();
                eventCode = "01180";
                break;
            case R.id.tv_action_info:
                FileInfoActivity.start(getActivity(),resource);
                break;
            case R.id.tv_action_rename:
                actionListener.showRenameDialog(resource);
                eventCode = "01181";
                break;
            case R.id.tv_action_share:
                actionListener.showShareDialog(resource);
                eventCode = "01185";
                break;
            case R.id.tv_action_copy:
                ChooseFolderActivity.launchForCopy(getActivity(), resource.getPrjId(), resource.getResId());
                eventCode = "01183";
                break;
            case R.id.tv_action_delete:
                actionListener.showDeleteConfirmDialog(resource);
                eventCode = "01184";
                break;
            case R.id.tv_action_move:
                // Move passes the parent resource id as well, and copy does not.
                ChooseFolderActivity.launchForMove(getActivity(), resource.getPrjId(), resource.getPResId(), resource.getResId());
                eventCode = "01182";
                break;
        }
        if (!eventCode.isEmpty()) {
            StatisUtils.track(eventCode);
        }
        // Dismisses without throwing even if the fragment's state has already been saved, for
        // example after an activity was just started.
        dismissAllowingStateLoss();
    }

    public void setActionListener(ResourceListProxy actionListener) {
        this.actionListener = actionListener;
    }

}
