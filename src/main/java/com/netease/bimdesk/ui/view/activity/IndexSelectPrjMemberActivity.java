/*
 * Shows a project's members in a letter-indexed list and lets the user toggle which ones are
 * selected, building on the selection, mode and load-state handling inherited from
 * SelectPrjMemberActivity. onCreate injects dependencies, sets up the toolbar, wires the views and
 * then reloads data, so the layout manager and adapter are in place before initViews attaches
 * them. showMembers receives the loaded users, adds the member count to the header title and hands
 * the list to the adapter. Each tap adds or removes a user in the collection returned by
 * getMembers(), then refreshes the list and the confirm button. The nested Launcher checks its
 * arguments and starts the screen for a result.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di.DaggerIndexSelectPrjMemberComponent;
import com.netease.bimdesk.ui.di.IndexSelectPrjMemberComponent;
import com.netease.bimdesk.ui.view.adapter.IndexSelectPrjMemberAdapter;
import com.netease.bimdesk.ui.view.adapter.MemberTitleItem;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public final class IndexSelectPrjMemberActivity extends SelectPrjMemberActivity {

  /**
   * Single shared launcher; its constructor is private, so this instance is the only way to build
   * the start intent.
   */
  public static final Launcher launcher = new Launcher();

  public IndexableLayout memberList;
  public LinearLayoutManager linearLayoutManager;
  public IndexSelectPrjMemberAdapter memberListAdapter;
  public BitmapDrawable headerBackground;

  public List<String> headList;

  public MemberTitleItem headAdapter;

  /**
   * Created lazily by getCachedView and keyed by view id.
   */
  private HashMap<Integer, View> viewCache;

  public final IndexSelectPrjMemberAdapter getMemberListAdapter() {
    return this.memberListAdapter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.index_select_prj_member_activity);
    // Dagger injection happens here, ahead of initViews, which uses linearLayoutManager and
    // memberListAdapter.
    this.readIntent();
    this.setupToolbar();
    this.initViews();
    this.reloadData();
  }

  @Override
  public void showMembers(List<? extends UserDTO> list) {
    // headList holds at most the enterprise name added in initViews; when it is empty, no title is
    // built. For example, "Dept" with 12 users becomes "Dept (12人)".
    if (!this.headList.isEmpty()) {
      String title = this.headList.get(0);
      title = String.format("%s (%s人)", title, list.size());
      this.headList.clear();
      this.headList.add(title);
    }

    // Wraps headList as a header shown above the indexed member rows.
    this.headAdapter = new MemberTitleItem("", null, this.headList);
    this.memberList.addHeaderAdapter(this.headAdapter);
    // The cast only changes the generic type; the same list object is passed on.
    this.memberListAdapter.setDatas((List<UserDTO>) list);
  }

  private final void readIntent() {
    DaggerIndexSelectPrjMemberComponent.builder().appComponent(this.getAppComponent())
        .indexSelectPrjMemberModule(new IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule(this))
        .build().inject(this);
  }

  private final void initViews() {
    this.memberList = (IndexableLayout) this.getCachedView(R.id.member_list);
    this.setLoadStateView((BimLoadStateView) this.getCachedView(R.id.load_state_view));
    this.memberList.setLayoutManager(this.linearLayoutManager);
    this.memberList.setAdapter(this.memberListAdapter);
    this.memberList.setOverlayStyle_Center();
    this.memberList.setCompareMode(1);
    this.memberList.showAllLetter(false);
    // The adapter receives getMembers() as its selection state and the inherited mode, which
    // decide how rows are marked.
    this.memberListAdapter.setSelectedUsers(this.getMembers());
    this.memberListAdapter.setSelectMode(this.getMode());
    this.headList = new ArrayList<>();
    // The header only gets a title when an enterprise name exists; an empty string is still added.
    if (this.getEnterpriseName() != null) {
      this.headList.add(this.getEnterpriseName());
    }

    this.memberListAdapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<UserDTO>() {
      @Override
      public void onItemClick(View view, int originalPosition, int currentPosition, UserDTO user) {
        // Taps that deliver no user are ignored.
        if (user != null) {
          // toggle the tapped member in the selection
          if (IndexSelectPrjMemberActivity.this.getMemberListAdapter().isUserSelected(user)) {
            IndexSelectPrjMemberActivity.this.getMembers().remove(user);
          } else {
            IndexSelectPrjMemberActivity.this.getMembers().add(user);
          }
          // A full refresh redraws the selection mark on the tapped row, and updateConfirmButton
          // re-evaluates the confirm button after the selection change.
          IndexSelectPrjMemberActivity.this.getMemberListAdapter().notifyDataSetChanged();
          IndexSelectPrjMemberActivity.this.updateConfirmButton();
        }
      }
    });
  }

  @Override
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = this.viewCache.get(id);
    // A null result from findViewById is stored, but the next call looks it up again, because get
    // returns null for it just as for a missing key.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public static final class Launcher {
    private Launcher() {
    }

    /**
     * Nothing starts when projectId is empty, or when operateType is 1 and projectName is empty. A
     * null activity also starts nothing, although the intent is still built. Every launch uses
     * OPERATE_ADD as the request code, whatever operateType is.
     */
    public final void start(Activity activity, String projectId, String enterpriseName, String projectName, int roleCd, int operateType) {
      if (!TextUtils.isEmpty((CharSequence) projectId)) {
        if (operateType == 1 && TextUtils.isEmpty((CharSequence) projectName)) {
          return;
        }

        Intent intent = new Intent((Context) activity, IndexSelectPrjMemberActivity.class);
        intent.putExtra(SelectPrjMemberActivity.Companion.getPrjIdKey(), projectId);
        intent.putExtra(SelectPrjMemberActivity.Companion.getEnterpriseNameKey(), enterpriseName);
        intent.putExtra(SelectPrjMemberActivity.Companion.getPrjNameKey(), projectName);
        intent.putExtra(SelectPrjMemberActivity.Companion.getCurrentUserPrjRoleCdKey(), roleCd);
        intent.putExtra(SelectPrjMemberActivity.operateTypeKey, operateType);
        if (activity != null) {
          activity.startActivityForResult(intent, SelectPrjMemberActivity.OPERATE_ADD);
        }
      }
    }
  }
}
