/*
 * Shows a bottom sheet of project operations and reports which one the user picked. newInstance
 * puts the project id, name, role code and the archived and sample flags into the arguments
 * Bundle, and sets the listener field directly. onCreate reads the Bundle back, and onViewCreated
 * hides the entries that do not apply and attaches handlers to the rest. Each handler only records
 * an ACTION_ code in the action field and dismisses the sheet. The choice reaches the caller in
 * onDestroyView, which passes the recorded code to the listener, so the result arrives when the
 * view is torn down, not at the moment of the tap.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrjMenuDialog extends BottomSheetBaseDialog {
    public static final Companion Companion = new Companion(null);
    /**
     * Codes passed to ActionListener.onAction; each is set by exactly one handler method below,
     * and 0 means no entry was chosen.
     */
    public static final int ACTION_TRANSFER = 1;
    public static final int ACTION_QUIT = 2;
    public static final int ACTION_ARCHIVE = 3;
    public static final int ACTION_DELETE = 4;
    public static final int ACTION_HIDE_SAMPLE = 5;
    /**
     * Keys shared by newInstance and readArguments through the Companion wrappers.
     */
    private static final String KEY_PRJ_ID = "PRJID";
    private static final String KEY_ROLE_CD = "CURRENT_USER_PRJ_ROLE_CD";
    private static final String KEY_PRJ_NAME = "PRJ_NAME";
    private static final String KEY_PRJ_SAMPLE = "PRJ_SAMPLE";
    private static final String KEY_PRJ_ARCHIVED = "PRJ_ARCHIEVED";
    private HashMap _$_findViewCache;
    public String prjId;
    public String prjName;
    private int roleCd;
    private boolean isSample;
    private boolean isArchived;
    /**
     * Holds the last chosen code until onDestroyView reports it; a later tap overwrites an earlier
     * one, though each tap also starts a dismiss.
     */
    private int action;
    /**
     * Lives only in this field, not in the Bundle, so it is set by newInstance or setListener and
     * is not restored with the arguments; while it is null the choice is dropped.
     */
    private ActionListener listener;

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; all wiring happens in onViewCreated, where getView() already returns this
        // view, so getCachedView can find the entries.
        return inflater != null ? inflater.inflate(R.layout.prj_menu_dialog, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the cancel handler is attached; no setup method hides cancel, and cancel
        // records no action, so the listener then receives 0.
        setupActions();
        TextView cancelTv = (TextView) getCachedView(R.id.cancelTv);
        cancelTv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.dismissAllowingStateLoss();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.debugWithTag("PrjMenuDialog", "onDestroyView");
        // Reports the chosen action (0 when dismissed without one)
        ActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onAction(this.action);
        }

        // Dropping the cached views after reporting keeps references to the destroyed hierarchy
        // out of the map.
        this.clearViewCache();
    }

    private final void setupActions() {
        // Role code 1 chooses between three layouts, checked in order: archived wins over sample,
        // so a project that is both gets the archived layout. Any other role code, including 0
        // from a missing key, gets the member layout.
        if (this.roleCd == 1) {
            if (this.isArchived) {
                this.setupArchivedActions();
            } else if (this.isSample) {
                this.setupSampleActions();
            } else {
                this.setupOwnerActions();
            }
        } else {
            this.setupMemberActions();
        }

    }

    /**
     * Leaves delete as the only operation, for example with roleCd 1 and isArchived true.
     */
    private final void setupArchivedActions() {
        TextView textView = (TextView) getCachedView(R.id.hideSampleTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "hideSampleTv");
        // 8 is View.GONE, so the entry is hidden and takes no space in the layout.
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.transferTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "transferTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.quitTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "quitTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.archiveTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "archiveTv");
        textView.setVisibility(8);
        TextView deleteTv = (TextView) getCachedView(R.id.deleteTv);
        deleteTv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.deleteProject();
            }
        }));
    }

    /**
     * Leaves quit as the only operation.
     */
    private final void setupMemberActions() {
        TextView textView = (TextView) getCachedView(R.id.hideSampleTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "hideSampleTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.transferTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "transferTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.archiveTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "archiveTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.deleteTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "deleteTv");
        textView.setVisibility(8);
        TextView quitTv = (TextView) getCachedView(R.id.quitTv);
        quitTv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.quitProject();
            }
        }));
    }

    /**
     * Hides only the hide-sample entry and wires transfer, quit, archive and delete.
     */
    private final void setupOwnerActions() {
        TextView textView = (TextView) getCachedView(R.id.hideSampleTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "hideSampleTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.transferTv);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.transferProject();
            }
        }));
        textView = (TextView) getCachedView(R.id.quitTv);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.quitProject();
            }
        }));
        textView = (TextView) getCachedView(R.id.archiveTv);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.archiveProject();
            }
        }));
        TextView deleteTv = (TextView) getCachedView(R.id.deleteTv);
        deleteTv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.deleteProject();
            }
        }));
    }

    /**
     * Leaves archive and hide-sample, for example with roleCd 1, isArchived false and isSample
     * true.
     */
    private final void setupSampleActions() {
        TextView textView = (TextView) getCachedView(R.id.transferTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "transferTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.quitTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "quitTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.deleteTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "deleteTv");
        textView.setVisibility(8);
        textView = (TextView) getCachedView(R.id.archiveTv);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.archiveProject();
            }
        }));
        TextView hideSampleTv = (TextView) getCachedView(R.id.hideSampleTv);
        hideSampleTv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrjMenuDialog.this.hideSampleProject();
            }
        }));
    }

    /**
     * Each of these five methods sets its code and dismisses; the listener is called later, from
     * onDestroyView.
     */
    private final void transferProject() {
        this.action = ACTION_TRANSFER;
        this.dismissAllowingStateLoss();
    }

    private final void quitProject() {
        this.action = ACTION_QUIT;
        this.dismissAllowingStateLoss();
    }

    private final void archiveProject() {
        this.action = ACTION_ARCHIVE;
        this.dismissAllowingStateLoss();
    }

    private final void deleteProject() {
        this.action = ACTION_DELETE;
        this.dismissAllowingStateLoss();
    }

    private final void hideSampleProject() {
        this.action = ACTION_HIDE_SAMPLE;
        this.dismissAllowingStateLoss();
    }

    /**
     * Expects the arguments set by newInstance; runs from onCreate, before any view exists.
     */
    private final void readArguments() {
        Bundle args = this.getArguments();
        // Throws if the project id is absent or null, and the name is checked the same way below;
        // newInstance accepts nulls, so these checks are the only ones.
        String string = args.getString(Companion.keyPrjIdOf(Companion));
        Intrinsics.checkExpressionValueIsNotNull(string, "arguments.getString(PRJID)");
        this.prjId = string;
        string = args.getString(Companion.keyPrjNameOf(Companion));
        Intrinsics.checkExpressionValueIsNotNull(string, "arguments.getString(PRJ_NAME)");
        this.prjName = string;
        // Missing numeric and boolean keys read as 0 and false, which select the member layout.
        this.roleCd = args.getInt(Companion.keyRoleCdOf(Companion));
        this.isSample = args.getBoolean(Companion.keySampleOf(Companion));
        this.isArchived = args.getBoolean(Companion.keyArchivedOf(Companion));
    }


    /**
     * isArchived comes before isSample; both are booleans, so a call site that swaps them compiles
     * but selects a different layout.
     */
    public static final PrjMenuDialog newInstance(String prjId, String prjName, int roleCd, boolean isArchived,
                                                 boolean isSample, ActionListener listener) {

        return Companion.newInstance(prjId, prjName, roleCd, isArchived, isSample, listener);
    }

    // Looks up views by id once and caches them
    public View getCachedView(int viewId) {
        // The map is created lazily on the first lookup and keyed by the boxed view id.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View viewCache = (View) _$_findViewCache.get(viewId);
        // A miss queries the fragment's view; a null result from findViewById is stored too, but
        // get returns null for it, so the lookup repeats on the next call.
        if (viewCache == null) {
            View parent = getView();
            // Before onCreateView, or after the view is destroyed, there is nothing to search, so
            // null is returned and nothing is cached.
            if (parent == null) {
                return null;
            }
            viewCache = parent.findViewById(viewId);
            _$_findViewCache.put(viewId, viewCache);
        }

        return viewCache;
    }

    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    /**
     * Receives one of the ACTION_ codes, or 0, once per view teardown.
     */
    public interface ActionListener {
        void onAction(int action);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String keyPrjIdOf(Companion companion) {
            return companion.keyPrjId();
        }

        public static final String keyPrjNameOf(Companion companion) {
            return companion.keyPrjName();
        }

        public static final String keyRoleCdOf(Companion companion) {
            return companion.keyRoleCd();
        }

        public static final String keySampleOf(Companion companion) {
            return companion.keySample();
        }

        public static final String keyArchivedOf(Companion companion) {
            return companion.keyArchived();
        }

        private String keyPrjId() {
            return PrjMenuDialog.KEY_PRJ_ID;
        }

        private String keyRoleCd() {
            return PrjMenuDialog.KEY_ROLE_CD;
        }

        private String keyPrjName() {
            return PrjMenuDialog.KEY_PRJ_NAME;
        }

        private String keySample() {
            return PrjMenuDialog.KEY_PRJ_SAMPLE;
        }

        private String keyArchived() {
            return PrjMenuDialog.KEY_PRJ_ARCHIVED;
        }

        /**
         * Unlike the Bundle values, the listener is passed straight to the field.
         */
        public final PrjMenuDialog newInstance(String prjId, String projectName, int roleCd, boolean isArchived, boolean isSample,
                                                    ActionListener listener) {
            PrjMenuDialog dialog = new PrjMenuDialog();
            Bundle bundle = new Bundle();
            bundle.putString(keyPrjId(), prjId);
            bundle.putString(keyPrjName(), projectName);
            bundle.putInt(keyRoleCd(), roleCd);
            bundle.putBoolean(keySample(), isSample);
            bundle.putBoolean(keyArchived(), isArchived);
            dialog.setArguments(bundle);
            // Set on the instance, not saved in the Bundle.
            dialog.setListener(listener);
            return dialog;
        }

    }
}
