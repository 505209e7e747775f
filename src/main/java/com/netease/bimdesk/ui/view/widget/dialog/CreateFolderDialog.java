/*
 * Collects a folder name in a single-input dialog and asks the injected ResourceCreatePresenter to
 * create it under a parent resource of a project. The presenter reports back through the
 * ResourceActionView methods: clearSelection shows progress, showMessage shows an error, and
 * showResourceDetail closes the dialog and hands the new folder to the host activity. The host
 * must implement OnFolderCreatedListener, checked at attach, and injection plus argument reading
 * happen in onCreate before input is confirmed.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.DaggerDialogComponent;
import com.netease.bimdesk.ui.di2.CreateFolderDialogComponent;
import com.netease.bimdesk.ui.presenter.ResourceCreatePresenter;
import com.netease.bimdesk.ui.view.contract.ResourceActionView;

import javax.inject.Inject;

public class CreateFolderDialog extends SingleInputDialogFragment implements ResourceActionView {

    private String prjId;
    private String parentResId;
    OnFolderCreatedListener listener;

    private int textLengthOffset;

    @Inject
    ResourceCreatePresenter presenter;

    /**
     * Returns null when StringUtils.isEmpty reports prjId empty; parentId is stored as given, even
     * null.
     */
    public static CreateFolderDialog newInstance(String parentId, String prjId) {
        if (StringUtils.isEmpty((CharSequence) prjId)) {
            return null;
        }
        Bundle args = new Bundle();
        args.putString("key_p_res_id", parentId);
        args.putString("key_prj_id", prjId);
        CreateFolderDialog dialog = new CreateFolderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerDialogComponent.builder()
                .appComponent(((BimApplication) getActivity().getApplication()).getAppComponent())
                .module(new CreateFolderDialogComponent.DialogModule(this))
                .build()
                .inject(this);

        // Arguments are always present for dialogs from newInstance; either key may still hold
        // null.
        Bundle arguments = getArguments();
        prjId = arguments.getString("key_prj_id");
        parentResId = arguments.getString("key_p_res_id");
    }

    @Override
    protected void setupView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected String getTitle() {
        return "新建文件夹";
    }

    @Override
    protected String getActionText() {
        return "创建";
    }

    @Override
    public void clearSelection() {
        showProgress();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showResourceDetail(ResourcesDTO resource) {
        // The keyboard is hidden and the dialog closed before the host receives the created
        // folder.
        hideKeyboardAndDismiss();
        listener.onFolderCreated(resource);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here at attach guarantees listener is set before showResourceDetail can use it.
        if (!(activity instanceof OnFolderCreatedListener)) {
            throw new RuntimeException(activity.getClass().getCanonicalName() +
                    " must implement OnFolderCreatedListener");
        }
        listener = (OnFolderCreatedListener) activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The presenter is released both here and on detach.
        presenter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDestroy();
    }

    @Override
    protected void onInputConfirmed(String input) {
        super.onInputConfirmed(input);
        // The superclass step runs first; parentResId and prjId go to the presenter unchanged.
        presenter.createResource(parentResId, input, prjId);
    }

    @Override
    protected int getMaxLength() {
        // The offset lowers the 200-character limit: an offset of 10 allows 190, the default 0
        // allows 200.
        return 200 - textLengthOffset;
    }

    public void setTextLengthOffset(int textLengthOffset) {
        this.textLengthOffset = textLengthOffset;
    }

    public interface OnFolderCreatedListener {
        void onFolderCreated(ResourcesDTO resource);
    }
}
