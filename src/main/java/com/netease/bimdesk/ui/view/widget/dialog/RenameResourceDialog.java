/*
 * Single-input dialog that renames a resource. It implements the ResourceSelectionView contract so
 * that ResourcesPresenter can drive it. The resource arrives serialized in the arguments and is
 * read back in onCreate after injection. The field starts with the name stripped of its extension,
 * and confirming passes the input to presenter.upload. The presenter answers through
 * clearSelection (progress), showMessage (error) and showResourceDetail (success), and success
 * closes the dialog and notifies the listener.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.DialogComponent;
import com.netease.bimdesk.ui.di2.ResDialogComponent;
import com.netease.bimdesk.ui.presenter.ResourcesPresenter;
import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;
import com.netease.bimdesk.util.StringUtils;

import javax.inject.Inject;

/**
 * Asks for a new name of a file or folder and renames it through ResourcesPresenter. The
 * extension is kept: only the part before it is edited.
 */
public class RenameResourceDialog extends SingleInputDialogFragment implements ResourceSelectionView {

    /**
     * Read back from the arguments in onCreate, so it survives recreation of the dialog.
     */
    private ResourcesDTO resource;
    /**
     * Set in onAttach only when the host activity implements the interface; otherwise success is
     * not reported.
     */
    OnRenameSuccessListener listener;

    /**
     * Injected in onCreate and null before that.
     */
    @Inject
    ResourcesPresenter presenter;

    public static RenameResourceDialog newInstance(ResourcesDTO resource) {
        // A null resource yields no dialog, so callers must check for null.
        if (resource == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putSerializable("key_resource", resource);
        RenameResourceDialog dialog = new RenameResourceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module receives this dialog as its view, which is how the presenter reaches the
        // callbacks below.
        DialogComponent.builder()
                .appComponent(((BimApplication) getActivity().getApplication()).getAppComponent())
                .dialogModule(new ResDialogComponent.ResDialogModule(this))
                .build()
                .inject(this);
        resource = (ResourcesDTO) getArguments().getSerializable("key_resource");
    }

    @Override
    protected void setupView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected String getTitle() {
        return "重命名";
    }

    @Override
    protected String getActionText() {
        return "确定";
    }

    @Override
    protected String getHint() {
        return "请输入名称";
    }

    @Override
    protected String getInitialText() {
        String name = resource.getResName();
        String ext = resource.getResExtension();
        // Strips the extension only when the name really ends with a dot followed by the
        // extension. For example, "plan.dwg" with extension "dwg" gives "plan", while "plan" with
        // extension "dwg" comes back unchanged.
        if (name != null && !StringUtils.isEmpty(ext) && name.endsWith("." + ext)) {
            // Cuts the extension's length plus one more character for the dot: for "plan.dwg" that
            // is 8 - 3 - 1 = 4 characters kept.
            return name.substring(0, name.length() - ext.length() - 1);
        }
        return name;
    }

    @Override
    protected int getMaxLength() {
        // Maximum input length handed to the base dialog.
        return 200;
    }

    @Override
    protected void onInputConfirmed(String input) {
        super.onInputConfirmed(input);
        // Passes the typed text as is; only the starting text had its extension removed by
        // getInitialText.
        presenter.upload(input);
    }

    @Override
    public void clearSelection() {
        // Called by the presenter; in this dialog it only switches to the progress state.
        showProgress();
    }

    @Override
    public ResourcesDTO getSelectedResource() {
        // The presenter reads the resource to rename through this method.
        return resource;
    }

    @Override
    public void showMessage(String info) {
        showError(info);
    }

    @Override
    public void showResourceDetail(ResourcesDTO renamed) {
        // Hides the keyboard and closes the dialog first, then hands the renamed resource to the
        // listener.
        hideKeyboardAndDismiss();
        if (listener != null) {
            listener.onRenameSucceeded(renamed);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnRenameSuccessListener) {
            listener = (OnRenameSuccessListener) activity;
        }
    }

    public interface OnRenameSuccessListener {
        void onRenameSucceeded(ResourcesDTO resource);
    }
}
