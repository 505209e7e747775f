/*
 * Shows a bottom-sheet confirmation for archiving one project and, on the action button, passes
 * its id to the injected presenter's archiveProject. The factory puts the id in the arguments
 * under "prjId" and keeps the listener in a field. onCreateView reads the id, injects the
 * presenter and binds both buttons, and the click handler reads the first two through accessors
 * that throw while they are unset. The listener hears onConfirmed at the tap, then onCompleted or
 * onFailed from the presenter's callbacks, while the sheet closes right after the request is made.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di.DaggerDialogComponent;
import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * 归档项目确认框.
 */
public final class ArchiveConfirmDialog extends BottomSheetBaseDialog {

    /**
     * 伴生对象实例
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned by ArchiveConfirmDialogMembersInjector during injectDependencies, so it is null
     * until onCreateView has run.
     */
    @Inject
    public PrjActionDialogPresenter presenter;

    private String prjId;

    /**
     * Kept only in this field and not in the arguments bundle, so a dialog recreated from saved
     * state has no listener until setListener is called again; every notification below checks for
     * null.
     */
    private DialogActionListener listener;

    /**
     * 读取对话框的项目Id, 未初始化时抛出异常.
     */
    public static final String getPrjId(ArchiveConfirmDialog dialog) {
        // Static so the click lambda can read the private field; when readPrjIdArgument has not
        // run it throws an UninitializedPropertyAccessException naming "mPrjId" instead of
        // returning null.
        String id = dialog.prjId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPrjId");
        }
        return id;
    }

    public final PrjActionDialogPresenter getPresenter() {
        PrjActionDialogPresenter prjActionDialogPresenter = this.presenter;
        // Null means injectDependencies has not run; the throw reports that under "mPresenter"
        // rather than letting a null reach archiveProject.
        if (prjActionDialogPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return prjActionDialogPresenter;
    }

    /**
     * 设置监听对象.
     * @param listener 该对话框的监听对象.
     */
    public final void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * 获取监听对象
     */
    public final DialogActionListener getListener() {
        return listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null inflater the view is null: the id is still read and the presenter still
        // injected, but bindActions then wires nothing.
        View inflate = inflater != null ? inflater.inflate(R.layout.prj_archive_confirm_dialog,
                container, false) : null;
        readPrjIdArgument();
        injectDependencies();
        bindActions(inflate);
        return inflate;
    }

    /**
     * 读取项目Id参数.
     */
    private final void readPrjIdArgument() {
        // getArguments() is non-null only for dialogs built through newInstance; a missing "prjId"
        // makes the next check throw an IllegalStateException instead of storing null.
        String s = getArguments().getString("prjId");
        Intrinsics.checkExpressionValueIsNotNull((Object) s, "arguments.getString(PRJ_ID)");
        this.prjId = s;
    }

    /**
     * 依赖注入.
     */
    private final void injectDependencies() {
        // A new component is built on every onCreateView call from the application's app
        // component, and injecting it assigns presenter.
        DaggerDialogComponent.DaggerDialogComponentBuilder dialogComponentBuilder =
                DaggerDialogComponent.builder();
        BimApplication application = BimApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(application, "BimApplication.getInstance()");
        dialogComponentBuilder.setAppComponent(application.getAppComponent()).build().inject(this);
    }

    /**
     * 绑定UI操作方法.
     * @param view 视图.
     */
    private final void bindActions(View view) {

        TextView btnAction;
        TextView btnCancel;

        // Each button is wired only when the view exists and contains that id.
        if (view != null && (btnAction = (TextView) view.findViewById(R.id.tv_action)) != null) {
            btnAction.setOnClickListener((View.OnClickListener) (v -> {

                // Adapts the presenter's one-argument failure callback: the argument is cast to
                // String and passed on with the fixed code -1.
                final class OnFailedCallback extends Lambda implements Function1 {

                    OnFailedCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        notifyFailed((String) o);
                        return Unit.INSTANCE;
                    }

                    public final void notifyFailed(String error) {
                        // A null error throws here before the listener is reached.
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        DialogActionListener listener = ArchiveConfirmDialog.this.getListener();
                        if (listener != null) {
                            listener.onFailed(-1, error);
                        }
                    }
                }

                final class OnCompletedCallback extends Lambda implements Function0 {

                    OnCompletedCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        notifyCompleted();
                        return Unit.INSTANCE;
                    }

                    public final void notifyCompleted() {
                        // The listener is looked up when the callback runs, not at click time, so
                        // a setListener call made in between decides who hears the result.
                        DialogActionListener listener = ArchiveConfirmDialog.this.getListener();
                        if (listener != null) {
                            listener.onCompleted();
                        }
                    }
                }

                // onConfirmed fires before archiveProject is called, so for one click it comes
                // ahead of onCompleted or onFailed.
                DialogActionListener listener = ArchiveConfirmDialog.this.getListener();
                if (listener != null) {
                    listener.onConfirmed();
                }
                ArchiveConfirmDialog.this.getPresenter().archiveProject(getPrjId(ArchiveConfirmDialog.this),
                        (Function0)(new OnCompletedCallback()), (Function1) (new OnFailedCallback()));
                // Closing does not wait for the result; the callbacks still reach the listener
                // through this dialog afterwards. dismissAllowingStateLoss also works after the
                // host has saved its state, where dismiss would throw.
                ArchiveConfirmDialog.this.dismissAllowingStateLoss();
            }));
        }

        // Cancel only closes the sheet: no listener call and no presenter request.
        if (view != null && (btnCancel = (TextView) view.findViewById(R.id.tv_cancel)) != null) {
            View.OnClickListener  cancelAction = (v -> {
                ArchiveConfirmDialog.this.dismissAllowingStateLoss();
            });
            btnCancel.setOnClickListener(cancelAction);
        }
    }

    private HashMap viewCache;

    /**
     * @param prjId 项目Id.
     * @param listener 监听对象.
     */
    public static final ArchiveConfirmDialog newInstance(String prjId, DialogActionListener listener) {
        // Goes through the companion, so the result is null for an empty id.
        return companion.newInstance(prjId, listener);
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * 伴生对象.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Lets the static companion field be created; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**构建创建归档确认框实例
         * @param prjId 项目Id.
         * @param listener 监听对象.
         */
        public final ArchiveConfirmDialog newInstance(String prjId, DialogActionListener listener) {

            // A null prjId throws here, while an empty one yields null instead of a dialog, so
            // callers must check the result. Example: newInstance("", l) returns null;
            // newInstance("p1", l) returns a dialog whose arguments hold prjId="p1" and whose
            // listener is l.
            Intrinsics.checkParameterIsNotNull(prjId, "prjId");
            if (prjId.length() == 0) {
                return null;
            } else {
                ArchiveConfirmDialog dialog = new ArchiveConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putString("prjId", prjId);
                dialog.setArguments(bundle);
                dialog.setListener(listener);
                return dialog;
            }
        }
    }
}
