/*
 * Shows the files of one approval process. A caller uses Companion.start to put six extras into
 * the intent, and onCreate reads them back into fields after dependency injection. It then builds
 * a vertical layout with an optional row of two tabs above a fragment container. showList uses
 * those fields to choose and place one of three fragments, and each tap on a tab calls showList
 * again.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.di.ApprovalFileListComponent;
import com.netease.bimdesk.ui.di.ApprovalFileListComponentImpl;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.fragment.AllFilesFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovalFileListFragment;
import com.netease.bimdesk.ui.view.fragment.PendingApprovalFragment;

/**
 * Files of an approval: one list of the requested type, or two tabs (approval files, all files).
 */
public class ApprovalFileListActivity extends BaseActivity {
    public static final String PRJ_ID = "prj_id";
    public static final String PRS_ID = "prs_id";
    public static final String PRS_TITLE = "prs_title";
    public static final String RES_ID = "res_id";
    public static final String RQ_TYPE = "rq_type";
    private static final String SHOW_TAB = "show_tab";
    private static final int TYPE_APPROVE = 0;
    private static final int TYPE_ALL_FILES = 1;

    /**
     * SHOW_TAB and the two type codes are private, so other classes reach the keys and type values
     * only through this object.
     */
    public static final CompanionObject Companion = new CompanionObject();

    public static final class CompanionObject {
        private CompanionObject() {}

        public String getPrjIdKey() { return PRJ_ID; }
        public String getPrsIdKey() { return PRS_ID; }
        public String getPrsTitleKey() { return PRS_TITLE; }
        public String getResIdKey() { return RES_ID; }
        public String getRequestTypeKey() { return RQ_TYPE; }
        public int getTypeApprove() { return TYPE_APPROVE; }
        public int getTypeAllFiles() { return TYPE_ALL_FILES; }

        /**
         * This writes every extra that onCreate reads. The type goes under RQ_TYPE and is handed
         * unchanged to whichever fragment showList picks.
         */
        public void start(Context context, boolean showTab, String prjId, String prsId, String prsTitle,
                          String resId, int type) {
            Intent intent = new Intent(context, ApprovalFileListActivity.class);
            intent.putExtra(SHOW_TAB, showTab);
            intent.putExtra(PRJ_ID, prjId);
            intent.putExtra(PRS_ID, prsId);
            intent.putExtra(PRS_TITLE, prsTitle);
            intent.putExtra(RES_ID, resId);
            intent.putExtra(RQ_TYPE, type);
            context.startActivity(intent);
        }
    }

    private String prjId;
    private String prsId;
    private String prsTitle;
    private String resId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApprovalFileListComponentImpl.builder()
                .setComponent(getAppComponent())
                .setModule(new ApprovalFileListComponent.ApprovalFileListModule(this))
                .build()
                .inject(this);
        Intent intent = getIntent();
        prjId = intent.getStringExtra(PRJ_ID);
        prsId = intent.getStringExtra(PRS_ID);
        prsTitle = intent.getStringExtra(PRS_TITLE);
        resId = intent.getStringExtra(RES_ID);
        // An intent with no type falls back to TYPE_APPROVE (0). A missing SHOW_TAB reads as
        // false, which gives the single list with no tab row.
        int type = intent.getIntExtra(RQ_TYPE, TYPE_APPROVE);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        if (intent.getBooleanExtra(SHOW_TAB, false)) {
            LinearLayout tabs = new LinearLayout(this);
            // A width of 0 with weight 1 on each tab splits the row evenly between the two tabs.
            tabs.addView(tab("审批文件", TYPE_APPROVE), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.addView(tab("全部文件", TYPE_ALL_FILES), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content.addView(tabs);
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        // A height of 0 with weight 1 makes the container fill whatever height the tab row leaves.
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        setCenterTitle(prsTitle);
        setLeftBtnText("返回");
        // After a recreation, the fragment manager restores the previous fragment into the
        // container, so the tab picked before stays shown instead of resetting to the intent's
        // type.
        if (savedInstanceState == null) {
            showList(intent.getBooleanExtra(SHOW_TAB, false), type);
        }
    }

    /**
     * Every tab passes tabbed = true, so the tabs only switch between the two tabbed fragments and
     * never bring back ApprovalFileListFragment.
     */
    private TextView tab(String title, final int type) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setPadding(24, 24, 24, 24);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(true, type);
            }
        });
        return tab;
    }

    /**
     * Example: tabbed=false with type 1 gives ApprovalFileListFragment; tabbed=true with type 1
     * gives AllFilesFragment; tabbed=true with type 0, or any other value, gives
     * PendingApprovalFragment. All three get the same five values.
     */
    private void showList(boolean tabbed, int type) {
        Fragment fragment;
        if (!tabbed) {
            fragment = ApprovalFileListFragment.Companion.create(prjId, prsId, prsTitle, resId, type);
        } else if (type == TYPE_ALL_FILES) {
            fragment = AllFilesFragment.Companion.newInstance(prjId, prsId, prsTitle, resId, type);
        } else {
            fragment = PendingApprovalFragment.Companion.newInstance(prjId, prsId, prsTitle, resId, type);
        }
        // A plain commit throws IllegalStateException if it runs after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
