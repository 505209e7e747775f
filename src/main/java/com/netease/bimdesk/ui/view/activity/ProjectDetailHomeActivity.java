/*
 * Shows a project's home screen with three tabs, for files, marks and approvals, hosted in a
 * ViewTabs widget, plus a toolbar button that opens the project menu. onCreate first injects the
 * presenter and binds views. It then reads the project id and name from the intent and builds the
 * tabs, reusing fragments the fragment manager still holds after recreation. Last, it asks the
 * presenter for the approval tab tip and the project detail. The presenter replies through
 * updateApproveTip and updateProjectInfo. Create, rename and delete callbacks from dialogs are
 * forwarded only when the current tab is the file tab.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.di2.DaggerProjectDetailHomeActivityComponent;
import com.netease.bimdesk.ui.di2.ProjectDetailHomeActivityComponent;
import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectFileFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkFragment;
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment;
import com.netease.bimdesk.ui.view.widget.ViewTabs;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;

import java.util.Map;

public class ProjectDetailHomeActivity extends BaseActivity implements
    BaseView, ResDeleteConfirmDialog.OnDeleteListener, CreateFolderDialog.OnFolderCreatedListener,
    RenameResourceDialog.OnRenameSuccessListener {

    ProjectDetailHomePresenter presenter;
    private String projectId;
    private String projectName;
    /**
     * Cached so that onResume can redraw the approval tab's red dot; it is null until the
     * presenter delivers a tip.
     */
    private ApproveTabTipDTO approveTabTip;
    /**
     * Passed to ProjectMenuActivity when the menu button is tapped; updateProjectInfo sets it.
     */
    private int tabIndex;

    @BindView(R.id.category_tab) ViewTabs mCategoryTab;
    @BindView(R.id.content_container) FrameLayout mContentContainer;

    /**
     * Does nothing when context is null; the id and name are passed through unchecked.
     */
    public static void start(Context context, String projectId, String projectName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProjectDetailHomeActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    /**
     * Builds the same extras as start plus notification_flag set to true, and returns null for a
     * null context, so callers must check the result.
     */
    public static Intent createIntent(
        Context context, String projectId, String projectName) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, ProjectDetailHomeActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_detail_home_activity);
        // Injection comes first because initData calls the presenter.
        injectDependencies();
        // Binding must precede initData, since restoreTabs uses mCategoryTab.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        // Runs after initData so that projectName has already been read from the intent for the
        // title.
        initToolbar();
    }

    @Override protected void onResume() {
        super.onResume();
        // Redraws the red dot from the cached tip on every resume; before any tip arrives this
        // returns immediately.
        updateApproveTip(approveTabTip, true);
    }

    private void injectDependencies() {
        DaggerProjectDetailHomeActivityComponent.builder()
            .setAppModule(getAppComponent())
            .setProjectDetailHomeActivityModule(new ProjectDetailHomeActivityComponent.ProjectDetailHomeActivityModule(this))
            .build()
            .inject(this);
    }

    private void initToolbar() {
        // rightBtn2 comes from the base activity and is hidden here so that only the menu button
        // shows.
        rightBtn2.setVisibility(View.GONE);
        setRightBtnText(getString(R.string.project_menu));
        if (!TextUtils.isEmpty(projectName)) {
            setCenterTitle(projectName);
        }
        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisUtils.track("01121", (Map) null);
                ProjectMenuActivity.start(ProjectDetailHomeActivity.this, projectId,
                    projectName, tabIndex);
            }
        });
    }


    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible tab under "key_tab_index", which restoreTabs reads back.
        if (mCategoryTab != null) {
            outState.putInt("key_tab_index", mCategoryTab.getCurrentTabIndex());
        }
    }

    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("project_id");
            projectName = intent.getStringExtra("project_name");
        }
        restoreTabs(savedInstanceState);
        presenter.loadTabTip(projectId);
        presenter.loadDetail(projectId);
    }

    private void restoreTabs(Bundle savedInstanceState) {
        int tabIndex = 0;
        // After recreation the fragment manager may still hold the tab fragments, so the
        // state-aware providers look them up instead of creating duplicates. For example, a saved
        // index of 2 reopens the approvals tab.
        if (savedInstanceState != null) {
            addTabsWithState();
            // getInt yields 0 if the key is absent, which selects the file tab.
            tabIndex = savedInstanceState.getInt("key_tab_index");
            if (mCategoryTab == null) {
                return;
            }
            mCategoryTab.setCurrentTab(tabIndex);
        } else {
            addTabs();
            mCategoryTab.setCurrentTab(tabIndex);
        }
    }

    private void addTabsWithState() {
        // Tab fragments are placed in page_container through the activity's fragment manager.
        mCategoryTab.setupFragments(getSupportFragmentManager(), R.id.page_container);
        mCategoryTab.addTab(0, getString(R.string.file),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    // The lookup uses the fragment's fully qualified class name as its tag, and a
                    // new fragment is created only when no fragment is found.
                    ProjectFileFragment fragment = (ProjectFileFragment)
                        getSupportFragmentManager()
                            .findFragmentByTag(ProjectFileFragment.class.getName());
                    if (fragment != null) {
                        return fragment;
                    }
                    return new ProjectFileFragment();
                }
            },
            R.drawable.file_file_selected,
            R.drawable.file_label_selected,
            R.drawable.file_approve_selected
        );
        mCategoryTab.addTab(1, getString(R.string.mark),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    ProjectMarkFragment fragment = (ProjectMarkFragment)
                        getSupportFragmentManager()
                            .findFragmentByTag(ProjectMarkFragment.class.getName());
                    if (fragment != null) {
                        return fragment;
                    }
                    return new ProjectMarkFragment();
                }
            },
            R.drawable.label_file_selected,
            R.drawable.label_label_selected,
            R.drawable.label_approve_selected
        );
        mCategoryTab.addTab(2, getString(R.string.approve),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    ProjectApproveFragment fragment = (ProjectApproveFragment)
                        getSupportFragmentManager()
                            .findFragmentByTag(ProjectApproveFragment.class.getName());
                    if (fragment != null) {
                        return fragment;
                    }
                    return new ProjectApproveFragment();
                }
            },
            R.drawable.approve_file_selected,
            R.drawable.approve_label_selected,
            R.drawable.approve_approve_selected
        );
    }


    /**
     * Used on a fresh start, where every provider creates a new fragment.
     */
    private void addTabs() {
        mCategoryTab.setupFragments(getSupportFragmentManager(), R.id.page_container);
        mCategoryTab.addTab(0, getString(R.string.file),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    return new ProjectFileFragment();
                }
            },
            R.drawable.file_file_selected,
            R.drawable.file_label_selected,
            R.drawable.file_approve_selected
        );

        mCategoryTab.addTab(1, getString(R.string.mark),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    return new ProjectMarkFragment();
                }
            },
            R.drawable.label_file_selected,
            R.drawable.label_label_selected,
            R.drawable.label_approve_selected
        );

        mCategoryTab.addTab(2, getString(R.string.approve),
            new ViewTabs.FragmentProvider() {
                @Override public SimpleBaseFragment createFragment() {
                    return new ProjectApproveFragment();
                }
            },
            R.drawable.approve_file_selected,
            R.drawable.approve_label_selected,
            R.drawable.approve_approve_selected
        );
    }

    /**
     * A non-null tip is always cached, but the red dot on tab 2 is updated only when fromResume is
     * true. A tip delivered with false therefore shows at the next onResume.
     */
    public void updateApproveTip(ApproveTabTipDTO dto, boolean fromResume) {
        if (dto == null) {
            return;
        }
        approveTabTip = dto;
        if (!fromResume) {
            return;
        }
        if (dto.isTodo()) {
            mCategoryTab.setRedDotVisible(2, true);
        } else {
            mCategoryTab.setRedDotVisible(2, false);
        }
    }

    public void updateProjectInfo(ProjectDetailDTO dto) {
        if (dto == null) {
            return;
        }
        setCenterTitle(dto.getPrjTitle());
        // The stored tabIndex takes the member's role code; getMemberInfo is dereferenced without
        // a null check.
        setTabIndex(dto.getMemberInfo().getRoleCd());
    }

    private void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }


    public String getProjectId() {
        return projectId;
    }

    public ApproveTabTipDTO getApproveTabTip() {
        return approveTabTip;
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public void showEmptyView() {
    }

    @Override public void hideInitialView() {

    }

    @Override public void showError(String message) {
        // Goes to the base class's toast, because this class's own showToast override is empty.
        super.showToast(message);
    }

    @Override public void showToast(String message) {

    }

    @Override public void hideLoadingState() {

    }

    @Override public void showLoadingState() {

    }

    @Override public void onFolderCreated(ResourcesDTO folder) {
        // Stamps the project title onto the folder before the file tab receives it.
        folder.setPrjTitle(projectName);
        SimpleBaseFragment simpleBaseFragment = mCategoryTab.getCurrentFragment();
        // The event is dropped unless the current tab is the file fragment.
        if (simpleBaseFragment != null && simpleBaseFragment instanceof ProjectFileFragment) {
            ProjectFileFragment fileFragment = (ProjectFileFragment) simpleBaseFragment;
            fileFragment.onFolderCreated(folder);
        }
    }

    @Override public void onRenameSucceeded(ResourcesDTO folder) {
        folder.setPrjTitle(projectName);
        SimpleBaseFragment simpleBaseFragment = mCategoryTab.getCurrentFragment();
        if (simpleBaseFragment != null && simpleBaseFragment instanceof ProjectFileFragment) {
            ProjectFileFragment fileFragment = (ProjectFileFragment) simpleBaseFragment;
            fileFragment.onRenameSucceeded(folder);
        }
    }

    /**
     * Forwards the deleted resource to the file tab only; unlike create and rename, no title is
     * stamped.
     */
    @Override public void onDeleted(ResourcesDTO folder) {
        SimpleBaseFragment simpleBaseFragment = mCategoryTab.getCurrentFragment();
        if (simpleBaseFragment != null && simpleBaseFragment instanceof ProjectFileFragment) {
            ProjectFileFragment fileFragment = (ProjectFileFragment) simpleBaseFragment;
            fileFragment.onDeleted(folder);
        }
    }
}
