/*
 * Shows a bottom sheet for managing a project's members, with add, remove and cancel entries. The
 * static newInstance stores the project id, project name, role code, enterprise name and short URL
 * in the arguments Bundle. onCreate copies them into fields through readArguments, so every click
 * handler relies on onCreate having run first. onCreateView inflates the layout and attaches one
 * shared listener to all three entries, which switches on the clicked view's id. Add and remove
 * each open another screen with the stored fields and then dismiss the sheet, while cancel only
 * dismisses it.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.IndexSelectPrjMemberActivity;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;
import com.netease.bimdesk.ui.view.activity.UnIndexSelectPrjMemberActivity;
import com.netease.bimdesk.util.StatisUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpePrjBottomDialog extends BottomSheetBaseDialog {

    public static final Companion Companion = new Companion(null);
    /**
     * Argument keys, reached through the Companion wrappers; newInstance writes and readArguments
     * reads these same strings, so both sides stay in step only while these constants are used.
     */
    private static final String KEY_PRJ_ID = "PRJID";
    private static final String KEY_ROLE_CD = "mCurrentUserPrjRoleCd";
    private static final String KEY_PRJ_NAME = "mPrjName";
    private static final String KEY_ENTERPRISE_NAME = "enterpriseName";
    private static final String KEY_SHORT_URL = "shortUrl";
    private HashMap _$_findViewCache;
    /**
     * Public, but filled only by readArguments; getMPrjId throws rather than returning null if it
     * is read before then.
     */
    public String mPrjId;
    private String mPrjName;

    public final String getMPrjId() {
        String str = this.mPrjId;
        if (str == null) {
            // Throws an uninitialized-property exception instead of returning null, so callers
            // never receive a null project id.
            Intrinsics.throwUninitializedPropertyAccessException("mPrjId");
        }
        return str;
    }

    public final String getMPrjName() {
        return this.mPrjName;
    }

    private String enterpriseName;

    public final String getEnterpriseName() {
        return this.enterpriseName;
    }

    private int mCurrentUserPrjRoleCd;

    public final int getMCurrentUserPrjRoleCd() {
        return this.mCurrentUserPrjRoleCd;
    }

    private String shortUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be filled here, before onCreateView wires handlers that read them.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null inflater there is no view, so the three wiring blocks below are skipped and
        // null is returned.
        View view = inflater != null ? inflater.inflate(R.layout.ope_prj_bottom_dialog, container, false) : null;
        if (view != null) {
            TextView tvOpeAdd = view.findViewById(R.id.add_prj_member);
            if (tvOpeAdd != null) {
                tvOpeAdd.setOnClickListener(clickListener);
            }
        }
        if (view != null) {
            TextView tvOpeRemove = view.findViewById(R.id.remove_prj_member);
            if (tvOpeRemove != null) {
                tvOpeRemove.setOnClickListener(clickListener);
            }
        }
        if (view != null) {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
                tvCancel.setOnClickListener(clickListener);
            }
        }
        return view;
    }

    private final void readArguments() {
        Bundle args = getArguments();
        // Throws if the Bundle has no non-null project id, for example when the dialog was built
        // without newInstance; the other values may be null and are stored as they are.
        String string = args.getString(Companion.prjIdKeyOf(Companion));
        Intrinsics.checkExpressionValueIsNotNull(string, "arguments.getString(PRJID)");
        mPrjId = string;
        mPrjName = (String) args.getString(Companion.prjNameKeyOf(Companion));
        // getInt yields 0 when the key is absent.
        mCurrentUserPrjRoleCd = (int) args.getInt(Companion.roleCdKeyOf(Companion));
        enterpriseName = (String) args.getString(Companion.enterpriseNameKeyOf(Companion));
        shortUrl = (String) getArguments().getString(Companion.shortUrlKeyOf(Companion));
    }

    private final void inviteMember() {
        // With a null or empty short URL nothing is started and no event is tracked; the caller
        // still dismisses the sheet, so the tap only closes it.
        if(!TextUtils.isEmpty(this.shortUrl)) {
            InviteMemberActivity.Companion.start((Context)this.getActivity(), getMPrjId(), mPrjName, this.shortUrl);
            // Records the invite event with no extra parameters.
            StatisUtils.track("01173", (Map<String, String>) null);
        }

    }

    /**
     * Initialized as a field, so it already exists when onCreateView attaches it; this one
     * instance serves all three entries and tells them apart by view id.
     */
    private View.OnClickListener clickListener = (View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            switch(v.getId()) {
                case R.id.add_prj_member:
                    // Without an enterprise name, members are invited through the short link instead
                    if(!TextUtils.isEmpty((CharSequence) enterpriseName)) {
                        // Passes the stored id, enterprise name, project name and role code; the
                        // remove branch passes the same values to a different screen with a
                        // different final argument.
                        IndexSelectPrjMemberActivity.launcher.start((Activity) getActivity(), getMPrjId(), enterpriseName,
                                mPrjName, mCurrentUserPrjRoleCd, 1);
                    } else {
                        inviteMember();
                    }
                    // Dismissed after either branch, even when inviteMember started nothing.
                    dismiss();
                    break;

                case R.id.remove_prj_member:
                    UnIndexSelectPrjMemberActivity.Companion.start((Activity) getActivity(), getMPrjId(), enterpriseName,
                            mPrjName, mCurrentUserPrjRoleCd, 2);
                    dismiss();
                    break;

                case R.id.tv_cancel:
                    // Unlike the dismiss calls above, this form does not throw if the activity has
                    // already saved its state.
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }

        }
    });

    /**
     * Static entry point that delegates to the Companion, so callers need no Companion reference.
     */
    public static final OpePrjBottomDialog newInstance(String prjId, String projectName, int roleCd, String enterpriseName, String shortUrl) {
        return Companion.newInstance(prjId, projectName, roleCd, enterpriseName, shortUrl);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String prjIdKeyOf(Companion companion) {
            return companion.prjIdKey();
        }

        public static final String prjNameKeyOf(Companion companion) {
            return companion.prjNameKey();
        }

        public static final String roleCdKeyOf(Companion companion) {
            return companion.roleCdKey();
        }

        public static final String enterpriseNameKeyOf(Companion companion) {
            return companion.enterpriseNameKey();
        }

        public static final String shortUrlKeyOf(Companion companion) {
            return companion.shortUrlKey();
        }

        private String prjIdKey() {
            return OpePrjBottomDialog.KEY_PRJ_ID;
        }

        private String roleCdKey() {
            return OpePrjBottomDialog.KEY_ROLE_CD;
        }

        private String prjNameKey() {
            return OpePrjBottomDialog.KEY_PRJ_NAME;
        }

        private String enterpriseNameKey() {
            return OpePrjBottomDialog.KEY_ENTERPRISE_NAME;
        }

        private String shortUrlKey() {
            return OpePrjBottomDialog.KEY_SHORT_URL;
        }

        public final OpePrjBottomDialog newInstance(String prjId, String projectName, int roleCd, String enterpriseName, String shortUrl) {
            // Only prjId is checked; a null name, enterprise name or short URL is stored and later
            // read back as null.
            Intrinsics.checkParameterIsNotNull(prjId, "prjId");
            OpePrjBottomDialog dialog = new OpePrjBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putString(prjIdKey(), prjId);
            bundle.putString(prjNameKey(), projectName);
            bundle.putInt(roleCdKey(), roleCd);
            bundle.putString(enterpriseNameKey(), enterpriseName);
            bundle.putString(shortUrlKey(), shortUrl);
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    /**
     * Clears the lookup map if one was created; nothing else is released.
     */
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, so cached views of the old hierarchy
        // are dropped.
        clearViewCache();
    }
}
