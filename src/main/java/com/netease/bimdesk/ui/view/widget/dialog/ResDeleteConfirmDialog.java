/*
 * Shows a bottom sheet that asks the user to confirm deleting one resource. On confirm, it runs
 * DeleteResourceUseCase with that resource and the current user id. Loading and error states go
 * through a ResourceListProxy that the caller supplies, and success is reported to the host
 * activity via OnDeleteListener. The use case is injected in onCreateView through a Dagger
 * component built on the application component. The sheet closes before the request starts, so the
 * callbacks rely only on fields set earlier.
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
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.DeleteResourceUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.DaggerResDeleteConfirmDialogComponent;
import com.netease.bimdesk.ui.di2.ResDeleteConfirmDialogComponent;
import com.netease.bimdesk.ui.view.contract.PlaceholderView;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.vo.AppInfo;

import javax.inject.Inject;

public class ResDeleteConfirmDialog extends BottomSheetBaseDialog implements View.OnClickListener, PlaceholderView {

    /**
     * Set in onAttach by casting the host activity, which must implement OnDeleteListener or the
     * cast throws.
     */
    OnDeleteListener listener;

    @BindView(R.id.tv_confirm_msg)
    TextView mTvConfirmMsg;
    @BindView(R.id.tv_action_delete)
    TextView mBtnDelete;
    @BindView(R.id.tv_cancel)
    TextView mTvCacel;

    /**
     * This field is filled only by the inject call in onCreateView, so it is null until the view
     * has been created.
     */
    @Inject
    DeleteResourceUseCase repository;

    /**
     * Must be set through setLoadingView before the delete button is clicked. showLoading,
     * hideLoading and showError call it without a null check.
     */
    ResourceListProxy loadingView;

    ResourcesDTO resource;


    /**
     * Stores the result of cloneWithoutChildren, not the resource that was passed in. onCreateView
     * reads it back with the same key, so the put and get keys must change together.
     */
    public static ResDeleteConfirmDialog newInstance(ResourcesDTO resource) {
        ResourcesDTO resourceWithoutChild = resource.cloneWithoutChildren();
        ResDeleteConfirmDialog resDeleteConfirmDialog = new ResDeleteConfirmDialog();
        Bundle args = new Bundle();
        args.putSerializable("", resourceWithoutChild);
        resDeleteConfirmDialog.setArguments(args);
        return resDeleteConfirmDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.resuouce_item_delete_confirm_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // The resource is read before injection and before the folder check below, both of which
        // need it.
        resource = (ResourcesDTO) getArguments().getSerializable("");

        // The module is built with this dialog, and inject fills the repository field.
        DaggerResDeleteConfirmDialogComponent.builder()
                .appComponent(BimApplication.getInstance().getAppComponent())
                .resDeleteConfirmDialogModule(new ResDeleteConfirmDialogComponent.ResDeleteConfirmDialogModule(this))
                .build()
                .inject(this);

        // The extra message shows only when the resource is a folder and is removed from the
        // layout otherwise.
        mTvConfirmMsg.setVisibility(resource.isFolder() ? View.VISIBLE : View.GONE);


        mBtnDelete.setOnClickListener(this);
        mTvCacel.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnDeleteListener) activity;
    }

    public void setLoadingView(ResourceListProxy loadingView) {
        this.loadingView = loadingView;
    }


    @Override
    public void onClick(View v) {

        // The delete button starts the deletion, which also closes the sheet. Cancel and any other
        // id just close it.
        if (v.getId() == R.id.tv_action_delete) {
            deleteResource();

        } else {
            dismissAllowingStateLoss();
        }

    }

    /**
     * The sheet closes first, then the external proxy shows loading while the use case runs. On
     * success, hideLoading runs in onNext and again in onCompleted, and the listener is told after
     * the first call. The message passed to logDebug is shown through the proxy after loading is
     * hidden.
     */
    private void deleteResource() {
        dismissAllowingStateLoss();
        showLoading();

        repository.setParams(resource, AppInfo.getInstance().getUserId())
                .execute(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        hideLoading();
                        listener.onDeleted(resource);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoading();
                    }

                    @Override
                    public void logDebug(String message) {
                        hideLoading();
                        showError(message);
                    }

                });
    }

    private void showLoading() {
        loadingView.showLoading();

    }

    private void hideLoading() {
        loadingView.hideLoading();
    }

    private void showError(String message) {
        loadingView.showError(message);

    }

    /**
     * Implemented by the host activity. It receives the same resource that was sent to the use
     * case.
     */
    public interface OnDeleteListener {
        void onDeleted(ResourcesDTO dto);
    }

}
