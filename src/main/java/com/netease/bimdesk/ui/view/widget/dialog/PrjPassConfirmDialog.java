/*
 * Bottom sheet for handing a project to a chosen member. The action button tells the listener the
 * user confirmed, asks the injected presenter to transfer the project, and closes the sheet at
 * once without waiting. The presenter's success and error callbacks later reach the listener's
 * onCompleted or onFailed. Cancel only closes. The project id, target user and enable flag travel
 * in the arguments bundle; the listener does not.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di.DaggerSelectDialogComponent;
import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * 转让项目确认框: hands the project to the chosen member.
 */
public final class PrjPassConfirmDialog extends BottomSheetBaseDialog {

    /**
     * Set by the Dagger component in onCreateView, so it is null until the view has been created.
     */
    @Inject
    public PrjActionDialogPresenter presenter;

    /**
     * Kept only in a field, not in the arguments, so a dialog the system recreates has no listener
     * and skips every callback.
     */
    private DialogActionListener listener;

    public static PrjPassConfirmDialog newInstance(String prjId, String targetUserId, boolean enable, DialogActionListener listener) {
        // A null or empty project id yields no dialog, so callers must check for null.
        if (prjId == null || prjId.length() == 0) {
            return null;
        }
        PrjPassConfirmDialog dialog = new PrjPassConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("prjId", prjId);
        bundle.putString("targetUserId", targetUserId);
        bundle.putBoolean("enable", enable);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prj_pass_confirm_dialog, container, false);
        // Injection has to happen here, before any click handler can use the presenter.
        DaggerSelectDialogComponent.builder().appComponent(BimApplication.getInstance().getAppComponent()).build().inject(this);
        final Bundle args = getArguments();
        view.findViewById(R.id.tv_action).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmed();
            }
            // The callbacks are Kotlin functions, which is why each lambda returns Unit.INSTANCE.
            presenter.transferProject(args.getString("prjId"), args.getString("targetUserId"), args.getBoolean("enable"), () -> {
                if (listener != null) {
                    listener.onCompleted();
                }
                return Unit.INSTANCE;
            }, error -> {
                if (listener != null) {
                    // The error code is always -1; only the message from the presenter is passed
                    // on.
                    listener.onFailed(-1, error);
                }
                return Unit.INSTANCE;
            });
            // The state-loss variant lets dismissal work even after the host's state has been
            // saved.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
