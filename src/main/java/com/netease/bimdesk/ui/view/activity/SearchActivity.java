/*
 * Search screen for one project's resources. start() passes the project id in the intent, and
 * onCreate injects the presenter and adapter before binding views and wiring input handlers in
 * initViews. The presenter then calls back showPagedResources, which splits the results into task
 * and file groups, each under a header row. The text-change subscription made in initViews lives
 * until onDestroy, which releases it together with the presenter.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.di2.SearchActivityComponent;
import com.netease.bimdesk.ui.di2.SearchComponent;
import com.netease.bimdesk.ui.presenter.SearchPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.SearchResultAdapter;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SearchActivity extends BaseActivity implements PagedResourceView {
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.tv_btn_search) TextView mSearch;
  @BindView(R.id.et_search_input) EditText mInput;
  @BindView(R.id.iv_delete_search) ImageView mDelete;
  @BindView(R.id.rl_search_panel) RelativeLayout mSearchPanel;
  @BindView(R.id.tv_search_status) TextView mSearchStatus;

  @Inject SearchResultAdapter adapter;
  @Inject SearchPresenter presenter;

  private String projectId;

  /**
   * A null context makes this a no-op. The id is stored under "prjId", the key onCreate reads
   * back.
   */
  public static void start(Context cxt, String prjId) {
    if (cxt == null) {
      return;
    }
    Intent intent = new Intent(cxt, SearchActivity.class);
    intent.putExtra("prjId", prjId);
    cxt.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes first because initViews uses the injected adapter and presenter.
    // ButterKnife.bind must follow setContentView so the bound views exist.
    initInjector();

    initStatusBar();
    setContentView(R.layout.activity_search);
    setToolbarVisible(false);
    ButterKnife.bind(this);

    if (getIntent() != null) {
      // If the extra is absent, projectId stays null and search() then does nothing.
      projectId = getIntent().getStringExtra("prjId");
    }

    initViews();
  }

  private void initInjector() {
    SearchComponent.builder()
        .appComponent(getAppComponent())
        .module(new SearchActivityComponent.SearchActivityModule(this))
        .build()
        .inject(this);
  }


  private void initViews() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    adapter.setListener(itemClickListener);
    mRecyclerView.setAdapter(adapter);

    mSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The button doubles as a cancel button: when its label equals the cancel string it closes
        // the screen instead of searching.
        if (mSearch.getText().toString().equals(getString(R.string.search_btn_cancel))) {
          onBackPressed();
        } else {
          search();
        }
      }
    });

    mInput.requestFocus();
    // The button reads "search" while there is input and "cancel" while the input is empty
    subscription = RxTextView.textChangeEvents(mInput).subscribe(new ErrorSubscriber<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
      // RxTextView emits the current text as soon as the subscription starts, so the label and
      // delete icon are set right away for the empty field.
      @Override public void onNext(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        super.onNext(event);
        if (mInput.getText().length() > 0) {
          mDelete.setVisibility(View.VISIBLE);
          mSearch.setText("搜索");
        } else {
          mDelete.setVisibility(View.GONE);
          mSearch.setText("取消");
        }
      }
    });

    mInput.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down runs a search, so a press and release search once. Returning
        // false still lets the event reach other handlers.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
          InputMethodManager imm = (InputMethodManager) getSystemService(
              Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);

          search();
        }
        return false;
      }
    });

    mDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing the text fires a text change, which hides the delete icon and switches the
        // label back.
        mInput.getText().delete(0, mInput.getText().length());
      }
    });
  }

  SearchResultAdapter.OnItemClickListener itemClickListener =
      new SearchResultAdapter.OnItemClickListener() {
        // Opening a result previews it using the project, resource and version ids carried on that
        // result.
        @Override public void onItemClick(ResourcesDTO dto) {
          FilePreviewActivity.start(SearchActivity.this, dto.getPrjId(), dto.getResId(),
              dto.getVersionId(), 1, null, null);
        }
      };

  /**
   * Assigned in initViews and unsubscribed in onDestroy.
   */
  Subscription subscription;

  /**
   * Input is trimmed, so "  " counts as empty and shows an error toast. A non-empty query with no
   * project id is ignored.
   */
  public void search() {
    String input = mInput.getText().toString().trim();
    if (TextUtils.isEmpty(input)) {
      showError("输入内容不能为空");
    } else if (!TextUtils.isEmpty(projectId)) {
      presenter.loadResources(input, projectId);
    }
  }

  @Override public void showPagedResources(PagingWrapperDTO<ResourcesDTO> resources, String kw) {
    // A null page leaves the current list untouched. Any other page replaces it, because the
    // adapter is cleared first.
    if (resources == null) {
      return;
    }
    adapter.clearItems();
    List<ResourcesDTO> taskList = new ArrayList<ResourcesDTO>();
    List<ResourcesDTO> fileList = new ArrayList<ResourcesDTO>();
    classifyResources(resources, taskList, fileList);
    // Each non-empty group is preceded by a header item (type 5 for tasks, 6 for files)
    if (!CollectionUtils.isEmpty(taskList)) {
      ResourcesDTO task = new ResourcesDTO();
      task.setResName("任务");
      task.setResType(5);
      adapter.addItem(task);
      adapter.setItems(taskList, false);
    }
    if (!CollectionUtils.isEmpty(fileList)) {
      ResourcesDTO file = new ResourcesDTO();
      file.setResName("文件");
      file.setResType(6);
      adapter.addItem(file);
      adapter.setItems(fileList, false);
    }
    adapter.setKeyword(kw);
    adapter.notifyDataSetChanged();
    // The count includes headers, so the empty panel with the keyword message shows only when both
    // groups are empty.
    if (adapter.getItemCount() > 0) {
      mSearchPanel.setVisibility(View.GONE);
    } else {
      mSearchPanel.setVisibility(View.VISIBLE);
      mSearchStatus.setText("没有查找到与\"" + kw + "\"相关的文件");
    }
  }

  // Type 2 goes to the task list, types 3 and 4 to the file list; other types are skipped
  private void classifyResources(PagingWrapperDTO<ResourcesDTO> resources,
      List<ResourcesDTO> taskList, List<ResourcesDTO> fileList) {
    // Items keep the order the page gives them within each group.
    for (ResourcesDTO dto : resources.getList()) {
      if (2 == dto.getResType()) {
        taskList.add(dto);
      } else if (4 == dto.getResType() || 3 == dto.getResType()) {
        fileList.add(dto);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops the text-change callbacks from touching views after the screen is gone.
    subscription.unsubscribe();
    presenter.onDestroy();
  }

  /**
   * Errors reach the user through the base class toast. The overridden showToast below and the
   * loading, empty and initial-view callbacks do nothing on this screen.
   */
  @Override public void showError(String message) {
    super.showToast(message);
  }

  @Override public void showToast(String message) {

  }

  @Override public void showLoadingState() {

  }

  @Override public void hideLoadingState() {

  }

  @Override public void showEmptyView() {

  }

  @Override public void hideInitialView() {

  }

  @Override public Activity getActivity() {
    return this;
  }
}
