/*
 * Bottom sheet confirming that the user leaves a project. The action button notifies the listener,
 * then either quits at once or, when a member with a user id was given, first transfers the
 * project to that member. In the second case, quitting happens only in the transfer's success
 * callback. Failures of either step reach onFailed through failed(). The dialog closes right after
 * starting these calls.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di.ConfirmDialogComponent;
import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 退出项目确认框. With a chosen member, the project is first handed to that member, then quit.
 */
public final class QuitPrjConfirmDialog extends BottomSheetBaseDialog {

    /**
     * Injected in onCreateView and used only from the action click handler.
     */
    @Inject
    public PrjActionDialogPresenter presenter;

    private DialogActionListener listener;
    /**
     * Member to hand the project to. Like the listener, it lives in a field and not in the
     * arguments, so it is lost if the system recreates the dialog; the quit then runs without a
     * transfer.
     */
    private UserDTO user;

    public static QuitPrjConfirmDialog newInstance(String prjId, int roleCd, UserDTO user, DialogActionListener listener) {
        if (prjId == null || prjId.length() == 0) {
            return null;
        }
        QuitPrjConfirmDialog dialog = new QuitPrjConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("prjId", prjId);
        bundle.putInt("roleCd", roleCd);
        dialog.setArguments(bundle);
        dialog.user = user;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prj_quit_confirm_dialog, container, false);
        ConfirmDialogComponent.builder().appComponent(BimApplication.getInstance().getAppComponent()).build().inject(this);
        final String prjId = getArguments().getString("prjId");
        view.findViewById(R.id.tv_action).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmed();
            }
            // Wrapped as a function so it can either be passed as the transfer's success callback,
            // chaining the quit after the transfer, or be invoked directly.
            final Function0<Unit> quit = () -> {
                presenter.quitProject(prjId, () -> {
                    if (listener != null) {
                        listener.onCompleted();
                    }
                    return Unit.INSTANCE;
                }, failed());
                return Unit.INSTANCE;
            };
            // A user without an id is treated like no user at all: the project is quit with no
            // transfer.
            if (user != null && user.getUserId() != null) {
                // Passes false as the enable argument of transferProject.
                presenter.transferProject(prjId, user.getUserId(), false, quit, failed());
            } else {
                quit.invoke();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * Builds a new error callback on each call. The code -1 is fixed; only the presenter's message
     * is forwarded.
     */
    private Function1<String, Unit> failed() {
        return error -> {
            if (listener != null) {
                listener.onFailed(-1, error);
            }
            return Unit.INSTANCE;
        };
    }
}
